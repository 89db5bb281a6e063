/*
 * Lists the show's judges. onCreate sets up the toolbar, gets the activity's JudgesViewModel,
 * injects its repository, attaches a vertical list and then observes judges, passing each loaded
 * list to the adapter. Injection must come before observing, because the lazy judges calls the
 * repository when it is first read.
 */
package com.zalrador.comedychampion.ui.judges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_judges.*

class JudgesActivity : BaseActivity() {

    private lateinit var viewModel: JudgesViewModel
    private lateinit var listAdapter: JudgesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_judges)
        initToolbar()

        viewModel = JudgesViewModel.create(this)
        // Must run before viewModel.judges is read, or the lazy load finds repository
        // uninitialized.
        ComedyChampionApp.getAppComponent().inject(viewModel)

        // A row tap opens nothing; the row's icons open the judge's links.
        listAdapter = JudgesListAdapter {}
        rvJudges.adapter = listAdapter
        rvJudges.layoutManager = LinearLayoutManager(this)

        observeResource(viewModel.judges) { listAdapter.submitList(it) }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        // Non-null because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.title = "Judges"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Every item counts as handled, so none reaches the superclass.
        return true
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed; the screen loads its list by itself.
            context.startActivity(Intent(context, JudgesActivity::class.java))
        }
    }
}
