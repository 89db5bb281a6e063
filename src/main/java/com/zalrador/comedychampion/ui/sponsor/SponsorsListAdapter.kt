/*
 * Shows SponsorModel items in a RecyclerView, inflating an item_sponsors row for each and filling
 * it with the sponsor's name, about text and image. Lists given to the ListAdapter are diffed with
 * SponsorsDiffCallback, and a tap on a row's clJudge view passes that row's model to listener.
 */
package com.zalrador.comedychampion.ui.sponsor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.SponsorModel
import com.zalrador.comedychampion.utils.loadFromUrl

import kotlinx.android.synthetic.main.item_sponsors.view.*

import timber.log.Timber

class SponsorsListAdapter(
    var listener: (SponsorModel) -> Unit
) : ListAdapter<SponsorModel, SponsorsListAdapter.ViewHolder>(SponsorsDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sponsors, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("News on adapter size is: $itemCount")
        holder.bind(getItem(position), listener)
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: SponsorModel, clickListener: (SponsorModel) -> Unit) {
            view.apply {
                tvSponsorName.text = model.name
                tvSponsorAbout.text = model.about
                ivSponsorsImage.loadFromUrl(model.image)
                // Set on every bind so a recycled holder reports its current model, not the one it
                // showed before.
                clJudge.setOnClickListener {
                    clickListener(model)
                }
            }
        }
    }

    class SponsorsDiffCallback : DiffUtil.ItemCallback<SponsorModel>() {
        override fun areItemsTheSame(oldItem: SponsorModel, newItem: SponsorModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SponsorModel, newItem: SponsorModel): Boolean {
            // Relies on SponsorModel's equals, so a same-id sponsor with changed fields is rebound
            // in place.
            return oldItem == newItem
        }
    }
}
