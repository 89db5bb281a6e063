/*
 * Gives the form screen its ads. Unlike the lazy properties elsewhere, browseAds returns a new
 * repository LiveData on every call, so it is called once and only after injection.
 */
package com.zalrador.comedychampion.ui.userform

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.AdsModel
import com.zalrador.comedychampion.data.model.Resource

import javax.inject.Inject

class AdsViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    fun browseAds(): LiveData<Resource<List<AdsModel>>> = repository.browseAds()

    companion object {
        fun create(activity: FragmentActivity): AdsViewModel =
            ViewModelProviders.of(activity).get(AdsViewModel::class.java)
    }
}
