/*
 * Holds the notification list for one screen: the activity gets this view model, injects its
 * repository, then observes notifications, whose load starts on the first read.
 */
package com.zalrador.comedychampion.ui.notification

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.UserNotificationModel
import com.zalrador.comedychampion.data.model.Resource

import javax.inject.Inject

class UserNotificationViewModel : ViewModel() {

    /**
     * Must be set before notifications is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var repository: DataRepository

    // Asked once per view model, so a recreated screen keeps observing the same load.
    val notifications: LiveData<Resource<List<UserNotificationModel>>> by lazy { repository.browseUserNotification() }

    companion object {
        /**
         * Scoped to the activity, so repeated calls from it, including after a rotation, return
         * the same instance.
         */
        fun create(activity: FragmentActivity): UserNotificationViewModel =
            ViewModelProviders.of(activity).get(UserNotificationViewModel::class.java)
    }
}
