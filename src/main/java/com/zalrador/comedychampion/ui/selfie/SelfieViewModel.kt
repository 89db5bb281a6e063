/*
 * Loads selfie frames on request: nothing is fetched until loadSelfieFrame sets the trigger while
 * selfieFrame is observed. Each trigger makes switchMap start a new browseSelfieFrame call and
 * stop following the previous one. map then rewraps every Resource state so that its list sits
 * inside a CCApiRespose.
 */
package com.zalrador.comedychampion.ui.selfie

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.model.Resource
import com.zalrador.comedychampion.data.model.SelfieFrameModel
import javax.inject.Inject

class SelfieViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    /**
     * Only the change matters: the value, true or otherwise, is never read.
     */
    private val load = MutableLiveData<Boolean>()

    /**
     * The frames from browseSelfieFrame, each state's list wrapped in the API envelope that
     * SelfieActivity reads.
     */
    val selfieFrame: LiveData<Resource<CCApiRespose<List<SelfieFrameModel>>>> =
        Transformations.switchMap(load) {
            Transformations.map(repository.browseSelfieFrame()) {
                // Built for every state from that state's data, so LOADING and ERROR states also
                // carry an envelope.
                val frames = CCApiRespose(it.data)
                // Anything that is neither SUCCESS nor ERROR becomes loading.
                when (it.status) {
                    Resource.Status.SUCCESS -> Resource.success(frames)
                    Resource.Status.ERROR -> Resource.error(it.exception, frames)
                    else -> Resource.loading(frames)
                }
            }
        }

    fun loadSelfieFrame() {
        // Must run on the main thread, since it sets value; each further call starts a new fetch.
        load.value = true
    }

    companion object {
        fun create(activity: FragmentActivity): SelfieViewModel =
            ViewModelProviders.of(activity).get(SelfieViewModel::class.java)
    }
}
