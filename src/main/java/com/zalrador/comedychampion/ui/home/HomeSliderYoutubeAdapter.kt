/*
 * Shows ItemsItem entries in a RecyclerView as cards with a rounded thumbnail, and hands the
 * tapped item to the listener. updateList replaces the list and redraws every row through
 * notifyDataSetChanged. Each bind sets the card width, then loads the thumbnail, then sets the
 * click handler.
 */
package com.zalrador.comedychampion.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.ItemsItem
import com.zalrador.comedychampion.utils.Commons

import timber.log.Timber

class HomeSliderYoutubeAdapter(var list: List<ItemsItem>, var listener: (ItemsItem) -> Unit) :
    RecyclerView.Adapter<HomeSliderYoutubeAdapter.VH>() {
    fun updateList(updatedList: List<ItemsItem>) {
        list = updatedList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_slider, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {

        holder.bind(list[position], listener)
    }

    class VH(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ItemsItem, listener: (ItemsItem) -> Unit) {
            // The card width is the screen width divided by 1.7 and truncated, so a screen width
            // of 1080 gives 635 and about 1.7 cards fit across.
            view.findViewById<CardView>(R.id.clHomeSlider)!!.layoutParams.width =
                (Commons.getScreenWidth(view.context) / 1.7).toInt()
            Timber.d("Loading data: ${item.snippet.thumbnails.high.url}")
            // The medium thumbnail is shown with 8 px corners, half the radius used in
            // HomeSliderAdapter. Loading into the view itself cancels the load of a recycled row.
            Glide.with(view)
                .load(item.snippet.thumbnails.medium.url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(view.findViewById<ImageView>(R.id.ivItemHomeCoverImage)!!)
            // The listener captures this bind's item, so a recycled card reports the item most
            // recently bound to it.
            view.findViewById<ImageView>(R.id.ivItemHomeCoverImage)!!.setOnClickListener {
                listener.invoke(item)
            }
        }
    }
}
