/*
 * Lists sponsors on their own screen. onCreate builds the layout and toolbar, gets the
 * activity-scoped SponsorsViewModel and injects its repository. It then observes sponsors, whose
 * first read starts the load, and submits each delivered list to the adapter. The up arrow goes
 * back.
 */
package com.zalrador.comedychampion.ui.sponsor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_sponsors.*

class SponsorsActivity : BaseActivity() {

    private lateinit var viewModel: SponsorsViewModel
    private lateinit var listAdapter: SponsorsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sponsors)
        initToolbar()

        viewModel = SponsorsViewModel.create(this)
        // Must come before observeResource below, because reading viewModel.sponsors calls the
        // lateinit repository.
        ComedyChampionApp.getAppComponent().inject(viewModel)

        // A row tap opens nothing.
        listAdapter = SponsorsListAdapter {}
        rvSponsors.adapter = listAdapter
        rvSponsors.layoutManager = LinearLayoutManager(this)

        observeResource(viewModel.sponsors) { listAdapter.submitList(it) }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        // Non-null here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.title = "Sponsors"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Returns true for every item, so no menu item falls through to the default handling.
        return true
    }

    companion object {
        fun start(context: Context) {
            // Passes no extras; the screen reads none.
            context.startActivity(Intent(context, SponsorsActivity::class.java))
        }
    }
}
