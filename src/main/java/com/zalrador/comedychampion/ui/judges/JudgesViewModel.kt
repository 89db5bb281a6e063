/*
 * Keeps the judges list for one activity across recreation. create() fetches or makes the view
 * model through ViewModelProviders, and judges asks the repository only on its first read, which
 * must come after repository is injected.
 */
package com.zalrador.comedychampion.ui.judges

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.JudgeModel
import com.zalrador.comedychampion.data.model.Resource

import javax.inject.Inject

class JudgesViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    // Asked once per view model, so a recreated screen keeps observing the same load.
    val judges: LiveData<Resource<List<JudgeModel>>> by lazy { repository.browseJudges() }

    companion object {
        fun create(activity: FragmentActivity): JudgesViewModel =
            ViewModelProviders.of(activity).get(JudgesViewModel::class.java)
    }
}
