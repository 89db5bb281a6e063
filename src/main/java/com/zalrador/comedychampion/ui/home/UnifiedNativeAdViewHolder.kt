/*
 * Wraps a native ad row for a RecyclerView. The row's root view must itself be a
 * UnifiedNativeAdView, or the cast in adView fails.
 */
package com.zalrador.comedychampion.ui.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.zalrador.comedychampion.R

/**
 * Holds an item_news_ads row. The asset views are registered on the ad view here, so
 * populateNativeAdView finds them through its headline, body, icon and advertiser views.
 */
class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adView: UnifiedNativeAdView = view as UnifiedNativeAdView

    /**
     * Runs once per holder, so recycled rows keep their registered asset views.
     */
    init {
        adView.headlineView = adView.findViewById(R.id.tvAdHeadline)
        adView.bodyView = adView.findViewById(R.id.tvAdBody)
        adView.iconView = adView.findViewById(R.id.ivAdIcon)
        adView.advertiserView = adView.findViewById(R.id.tvAdAdvertiser)
    }
}
