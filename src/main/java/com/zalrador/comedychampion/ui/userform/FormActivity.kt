/*
 * Shows the audition form. onCreate wires the submit button to a SubmitClickListener that holds
 * this activity. It then injects an AdsViewModel and observes its ads, showing the first ad's
 * banner and opening its link when the banner is tapped. The up arrow goes back.
 */
package com.zalrador.comedychampion.ui.userform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer

import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.zalrador.comedychampion.utils.loadFromUrl

import kotlinx.android.synthetic.main.activity_form.*

class FormActivity : BaseActivity() {

    private lateinit var adsViewModel: AdsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        initToolbar()
        // ConfirmDialogListener later reads this activity back through
        // submitClickListener.activity to open the database and start the upload screen.
        btnSubmit.setOnClickListener(SubmitClickListener(this))

        adsViewModel = AdsViewModel.create(this)
        // Injection comes before browseAds, which calls the lateinit repository.
        ComedyChampionApp.getAppComponent().inject(adsViewModel)
        adsViewModel.browseAds().observe(this, Observer {
            val ads = it.data
            // Every state is observed, and isNullOrEmpty skips null and empty lists, so a state
            // with no ads leaves the banner as it is.
            if (!ads.isNullOrEmpty()) {
                // Only the first ad is shown; with three ads, ads[0] is the one used.
                val ad = ads[0]
                ivAds.visibility = View.VISIBLE
                ivAds.loadFromUrl(ad.bannerImage)
                // The listener captures this ad; a later state with data replaces it with that
                // state's first ad.
                ivAds.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.url))) }
            }
        })
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FormActivity::class.java))
        }
    }
}
