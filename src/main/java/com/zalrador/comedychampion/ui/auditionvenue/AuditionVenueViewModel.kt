/*
 * Keeps the audition venue list for one activity across recreation. create() fetches or makes the
 * view model through ViewModelProviders for that activity, and auditionVenues asks the repository
 * only when first read, so that read must follow injection of repository.
 */
package com.zalrador.comedychampion.ui.auditionvenue

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.AuditionVenueModel
import com.zalrador.comedychampion.data.model.Resource

import javax.inject.Inject

class AuditionVenueViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    // Asked once per view model, so a recreated screen keeps observing the same load.
    val auditionVenues: LiveData<Resource<List<AuditionVenueModel>>> by lazy { repository.browseAuditionVenue() }

    companion object {
        fun create(activity: FragmentActivity): AuditionVenueViewModel =
            ViewModelProviders.of(activity).get(AuditionVenueViewModel::class.java)
    }
}
