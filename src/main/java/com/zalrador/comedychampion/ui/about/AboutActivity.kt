/*
 * Shows the show's About page. onCreate sets up the toolbar, gets the activity-scoped
 * AboutViewModel, injects its repository and then observes aboutShow, which fills the text fields
 * and the image when a result arrives. Injection must come before observing, because the first
 * read of aboutShow calls the repository.
 */
package com.zalrador.comedychampion.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem


import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.AboutShowModel
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.zalrador.comedychampion.utils.loadFromUrl

import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {

    private lateinit var viewModel: AboutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        initToolbar()

        viewModel = AboutViewModel.create(this)
        ComedyChampionApp.getAppComponent().inject(viewModel)

        observeResource(viewModel.aboutShow) { showAbout(it) }
    }

    private fun showAbout(about: AboutShowModel) {
        // The show text is HTML, rendered as formatting.
        tvAboutShow.text = Html.fromHtml(about.aboutShow)
        // Two contact lines joined by a newline; if either field is null, the template writes the
        // word null.
        tvContact.text = "${about.contact}\n${about.contact1}"
        tvEmail.text = "${about.email}\n${about.email1}"
        tvWebsite.text = about.website
        ivAboutImage.loadFromUrl(about.image)
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        // Non-null here because setSupportActionBar has just installed the layout's toolbar.
        supportActionBar!!.title = "About Show"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Returns true for every item, so no selection falls through to the superclass.
        return true
    }

    companion object {
        /**
         * Needs only a Context; no extras are passed to the screen.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
