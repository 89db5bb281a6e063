/*
 * Lists audition venues. onCreate sets up the toolbar, gets the activity's AuditionVenueViewModel,
 * injects its repository, attaches a vertical list and then observes auditionVenues, handing each
 * loaded list to the adapter. Injection must come first, because the lazy auditionVenues calls the
 * repository when it is first read.
 */
package com.zalrador.comedychampion.ui.auditionvenue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_audition_venue.*

class AuditionVenueActivity : BaseActivity() {

    private lateinit var viewModel: AuditionVenueViewModel
    private lateinit var listAdapter: AuditionVenueListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audition_venue)
        initToolbar()

        viewModel = AuditionVenueViewModel.create(this)
        // Must run before auditionVenues is read below, or the lazy load finds repository
        // uninitialized.
        ComedyChampionApp.getAppComponent().inject(viewModel)

        // A card tap opens nothing; its "View in map" button opens the map.
        listAdapter = AuditionVenueListAdapter {}
        rvAuditionVenue.adapter = listAdapter
        rvAuditionVenue.layoutManager = LinearLayoutManager(this)

        observeResource(viewModel.auditionVenues) { listAdapter.submitList(it) }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        // Non-null because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.title = "Audition Venue"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Every item is reported as handled, including unknown ones.
        return true
    }

    companion object {
        fun start(context: Context) {
            // Takes no extras; the screen loads its venues by itself.
            context.startActivity(Intent(context, AuditionVenueActivity::class.java))
        }
    }
}
