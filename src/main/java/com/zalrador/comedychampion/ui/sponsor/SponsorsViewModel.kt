/*
 * Holds the sponsor list. The lazy block calls the repository on first access, so injection has to
 * happen before any read of sponsors.
 */
package com.zalrador.comedychampion.ui.sponsor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.SponsorModel
import com.zalrador.comedychampion.data.model.Resource

import javax.inject.Inject

class SponsorsViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    // Asked once per view model, so a recreated screen keeps observing the same load.
    val sponsors: LiveData<Resource<List<SponsorModel>>> by lazy { repository.browseSponsor() }

    companion object {
        /**
         * Activity-scoped, so SponsorsActivity gets the same instance back after a rotation.
         */
        fun create(activity: FragmentActivity): SponsorsViewModel =
            ViewModelProviders.of(activity).get(SponsorsViewModel::class.java)
    }
}
