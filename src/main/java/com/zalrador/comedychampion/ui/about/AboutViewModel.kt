/*
 * Keeps the About screen's data across configuration changes. create() returns the view model held
 * for the activity, the repository is injected afterwards, and aboutShow asks the repository only
 * on its first read.
 */
package com.zalrador.comedychampion.ui.about

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.AboutShowModel
import com.zalrador.comedychampion.data.model.Resource

import javax.inject.Inject

class AboutViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    // Asked once per view model, so a recreated screen keeps observing the same load.
    val aboutShow: LiveData<Resource<AboutShowModel>> by lazy { repository.browseAboutShows() }

    /**
     * Passes straight through to the repository on each call, with nothing cached here.
     */
    fun getUserLoggedInStatus() = repository.getUserLoggedInStatus()

    companion object {
        fun create(activity: FragmentActivity): AboutViewModel =
            ViewModelProviders.of(activity).get(AboutViewModel::class.java)
    }
}
