package com.zalrador.comedychampion.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem

import androidx.lifecycle.Observer

import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.AboutShowModel
import com.zalrador.comedychampion.data.model.Resource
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

        viewModel.aboutShow.observe(this, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                    // The row cached from the last load shows while the new one runs.
                    it.data?.let { about -> showAbout(about) }
                }
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    it.data?.let { about -> showAbout(about) }
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showErrorToast(it.exception.message)
                }
            }
        })
    }

    private fun showAbout(about: AboutShowModel) {
        // The show text is HTML, rendered as formatting.
        tvAboutShow.text = Html.fromHtml(about.aboutShow)
        tvContact.text = "${about.contact}\n${about.contact1}"
        tvEmail.text = "${about.email}\n${about.email1}"
        tvWebsite.text = about.website
        ivAboutImage.loadFromUrl(about.image)
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "About Show"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
