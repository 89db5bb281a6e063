/*
 * Shows news items in a RecyclerView through ListAdapter and appends one placeholder entry that is
 * rendered as a banner ad after the news. submitList adds the placeholder, which has id -1 and
 * fixed title and image markers. getItemViewType recognises it by those three fields,
 * onCreateViewHolder builds and loads an AdView for that type, and onBindViewHolder leaves it
 * unbound. Regular items are inflated from item_news and filled by ViewHolder.bind, which also
 * writes each laid-out item's size into newsWidth and newsHeight.
 */
package com.zalrador.comedychampion.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.NewsModel
import com.zalrador.comedychampion.utils.px
import com.zalrador.comedychampion.utils.loadFromUrl

import kotlinx.android.synthetic.main.item_news.view.*

import timber.log.Timber

class NewsListAdapter(var listener: (NewsModel) -> Unit) :
    ListAdapter<NewsModel, NewsListAdapter.ViewHolder>(HomeNewsDiffCallback()) {

    /**
     * Both values stay 0 until a bound item has been laid out. After that they hold the size of
     * whichever item finished layout most recently.
     */
    var newsWidth = 0
    var newsHeight = 0

    private var adLoader: AdLoader? = null
    private val AD_TYPE = 0
    private val AD_POSITION = 1
    private val CONTENT_TYPE = 1


    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(newsItem: NewsModel, clickListener: (NewsModel) -> Unit) {
            view.tvNewsTitle.text = newsItem.title
            view.tvNewsShortDescription.text = newsItem.shortDescription
            view.tvNewsPublishDate.text = newsItem.publishDate
            view.ivNewsImage.loadFromUrl(newsItem.image)
            view.clItemNews.setOnClickListener { clickListener.invoke(newsItem) }
            // The listener removes itself on its first callback, so each bind records the size
            // only once instead of on every later layout pass.
            view.clItemNews.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    newsHeight = view.clItemNews.height
                    newsWidth = view.clItemNews.width
                    view.clItemNews.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The ad holder wraps a bare AdView, which has none of the item_news child views, so bind
        // must never be called on it.
        if (viewType == AD_TYPE) {
            val adView = AdView(parent.context)
            adView.adSize = AdSize.LARGE_BANNER
            adView.adUnitId = parent.context.getString(R.string.banner_ad_unit_id)
            // The height is 90 converted by the px extension, and the width fills the parent.
            val adHeight = 90.px
            adView.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                adHeight
            )
            val ad = AdRequest
                .Builder()
                .build()
            adView.loadAd(ad)
            Timber.d("Showing Ads on News")
            return ViewHolder(adView)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // All three fields must match, so a real item that only has id -1 still renders as
        // content.
        if (getItem(position).id == -1 && getItem(position).title == "ad0x1" && getItem(position).image == "ad0x2"){
            return AD_TYPE
        }
        return CONTENT_TYPE
    }

    override fun submitList(list: MutableList<NewsModel>?) {
        // The list is copied first, so the caller's list never receives the placeholder. A null
        // list stays null and clears the adapter.
        var list = list?.toMutableList()
        // Placeholder item that is shown as a banner ad at the end of the list
        list?.add(NewsModel(-1, "ad0x1", "", "ad0x2", ""))
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("News on adapter size is: ${itemCount}")
        // Ad holders get nothing here because their AdView already started loading in
        // onCreateViewHolder.
        if (getItem(position).id != -1 && getItem(position).title != "ad0x1" && getItem(position).image != "ad0x2"){
            holder.bind(getItem(position), listener)
        }
    }

    class HomeNewsDiffCallback : DiffUtil.ItemCallback<NewsModel>() {
        /**
         * Rows are matched by id and compared by equals, so DiffUtil rebinds only the rows whose
         * data changed.
         */
        override fun areItemsTheSame(oldItem: NewsModel, newItem: NewsModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NewsModel, newItem: NewsModel) =
            oldItem == newItem

    }

}
