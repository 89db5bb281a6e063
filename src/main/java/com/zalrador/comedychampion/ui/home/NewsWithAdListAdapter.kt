/*
 * Shows news items mixed with native ads in a RecyclerView, keeping both kinds in one untyped
 * listOfItems. The constructor starts an AdLoader, and when an ad arrives addAds appends it and
 * refreshes the list. submitList replaces the news while moving any existing ads to the end, and
 * getItemViewType picks the type from each entry's class. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the entry to NewsModel or UnifiedNativeAd to fill the holder.
 * Every change calls notifyDataSetChanged rather than computing a diff.
 */
package com.zalrador.comedychampion.ui.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.NewsModel
import com.zalrador.comedychampion.utils.loadFromUrl

import kotlinx.android.synthetic.main.item_news.view.*

import timber.log.Timber

class NewsWithAdListAdapter(context: Context, var listener: (NewsModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val CONTENT_TYPE = 1
    private val AD_TYPE = 0
    private val AD_POSITION = 1
    private lateinit var adLoader: AdLoader

    /**
     * Entries must be NewsModel or UnifiedNativeAd. Any other type would get the content type and
     * then fail the NewsModel cast when bound.
     */
    var listOfItems = ArrayList<Any>()


    init {
        // Loading starts as soon as the adapter is created. The ad may arrive before or after the
        // first submitList, and in both cases it ends up after the news.
        adLoader = AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
            .forUnifiedNativeAd { unifiedNativeAd ->
                addAds(unifiedNativeAd)
                Timber.d("Loaded native ads.")
            }
            .withAdListener(object : AdListener() {
                // A failure is only logged, and the list then holds news alone.
                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.e(
                        "MainActivity",
                        "The previous native ad failed to load. Attempting to load another."
                    )
                }
            })
            .build()
        // The request is for one ad, so this loader adds at most one ad entry.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Replaces the news; an ad already appended is kept after them.
     */
    fun submitList(list: List<NewsModel>) {
        // For example, with [n1, n2, ad] and a new list [n3], ads is [ad] and the result is [n3,
        // ad].
        val ads = listOfItems.filterIsInstance<UnifiedNativeAd>()
        listOfItems.clear()
        listOfItems.addAll(list)
        listOfItems.addAll(ads)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return listOfItems.size
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == AD_TYPE) {
            val adNativeView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_ads, parent, false)

            UnifiedNativeAdViewHolder(adNativeView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news, parent, false)
            ViewHolder(view)
        }
    }

    fun addAds(unifiedNativeAd: UnifiedNativeAd){
        // The ad is appended at the end, so it sits after whatever news is already present.
        listOfItems.add(unifiedNativeAd)
        notifyDataSetChanged()
    }

    /**
     * Determines the view type for the given position.
     */
    override fun getItemViewType(position: Int) = if (listOfItems[position] is UnifiedNativeAd) {
        AD_TYPE
    } else {
        CONTENT_TYPE
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(newsItem: NewsModel, clickListener: (NewsModel) -> Unit) {
            view.tvNewsTitle.text = newsItem.title
            view.tvNewsShortDescription.text = newsItem.shortDescription
            view.tvNewsPublishDate.text = newsItem.publishDate
            view.ivNewsImage.loadFromUrl(newsItem.image)
            view.clItemNews.setOnClickListener { clickListener.invoke(newsItem) }
        }
    }

    /**
     * Fills the native ad view with the assets of the given ad.
     */
    private fun populateNativeAdView(nativeAd: UnifiedNativeAd,
                                     adView: UnifiedNativeAdView) {
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body

        // Icon and advertiser are optional ad assets. INVISIBLE hides them while keeping their
        // space in the layout.
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // The ad is registered with the view only after all its assets have been set.
        adView.setNativeAd(nativeAd)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("News on adapter size is: ${itemCount}")
        // The holder type follows getItemViewType, so the cast matches the entry. Any
        // non-ViewHolder is assumed to be UnifiedNativeAdViewHolder.
        if (holder is ViewHolder) {
            holder.bind(listOfItems[position] as NewsModel, listener)
        } else {
            val ad = listOfItems[position] as UnifiedNativeAd
            val adView = (holder as UnifiedNativeAdViewHolder).adView
            populateNativeAdView(ad, adView)
        }
    }


}
