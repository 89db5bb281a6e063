/*
 * Shows one news item that start passes in as a NewsModel extra under NEWS_DATA. onCreate reads
 * it, sets up a toolbar titled News with an up button, loads the image into a KenBurnsView, and
 * fills in the date, title and HTML description. The toolbar's home item then calls onBackPressed.
 */
package com.zalrador.comedychampion.ui.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.flaviofaria.kenburnsview.KenBurnsView
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.NewsModel
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.zalrador.comedychampion.utils.loadFromUrl

class NewsDetailActivity : BaseActivity() {
    var hide = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        // The cast throws if the extra is absent or null, so the screen must be opened through
        // start or with the same key and a NewsModel value.
        val newsModel = intent.getParcelableExtra<NewsModel>(NEWS_DATA) as NewsModel
        initToolbar()
        val imgKBV = findViewById<KenBurnsView>(R.id.article_image)!!
        imgKBV.loadFromUrl(newsModel.image)
        val source = findViewById<TextView>(R.id.source_news)!!
        source.text = "Published on " + newsModel.publishDate
        val news = findViewById<TextView>(R.id.headline_news)!!
        news.text = newsModel.title
        val newsDisc = findViewById<TextView>(R.id.headline_news1)!!
        // The description is parsed as HTML, so its markup is rendered as styled text rather than
        // shown literally.
        newsDisc.text = Html.fromHtml(newsModel.shortDescription)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }


    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.news_app)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = "News"
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

    }

    /**
     * Every item is consumed by returning true; only the home (up) item has an effect, acting like
     * the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    companion object {
        const val NEWS_DATA = "news_data"

        fun start(context: Context, newsModel: NewsModel) {
            val i = Intent(context, NewsDetailActivity::class.java)
            i.putExtra(NEWS_DATA, newsModel)
            context.startActivity(i)
        }
    }
}
