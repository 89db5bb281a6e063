/*
 * Lists audition venues in a RecyclerView. Lists passed to submitList are diffed with
 * AuditionVenueDiffCallback, so rows are matched by id. Each row shows the venue, location and
 * date. Its map button opens MapsActivity at the venue's coordinates, and tapping the card hands
 * the venue to the listener given at construction.
 */
package com.zalrador.comedychampion.ui.auditionvenue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.AuditionVenueModel
import com.zalrador.comedychampion.ui.map.MapsActivity

import timber.log.Timber

/**
 * The listener is a var, so a replacement takes effect on rows as they are next bound.
 */
class AuditionVenueListAdapter(
    var listener: (AuditionVenueModel) -> Unit
) : ListAdapter<AuditionVenueModel, AuditionVenueListAdapter.ViewHolder>(AuditionVenueDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_audition_venue, parent, false)
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("News on adapter size is: $itemCount")
        val venue = getItem(position)
        holder.bind(venue, listener)
    }

    inner class ViewHolder(var view: View) :

        RecyclerView.ViewHolder(view) {

        fun bind(
            model: AuditionVenueModel,
            clickListener: (AuditionVenueModel) -> Unit
        ) {
            // Views are looked up on every bind rather than cached in the holder.
            view.findViewById<TextView>(R.id.tvEventName)!!.text = model.venue
            view.findViewById<TextView>(R.id.tvEventLocation)!!.text = model.location
            view.findViewById<TextView>(R.id.tvEventDayTime)!!.text = model.dateString

            view.findViewById<MaterialButton>(R.id.btnViewInMap)!!.setOnClickListener {
                // The coordinates are converted to Double when the button is tapped, not when the
                // row is bound.
                MapsActivity.start(view.context, model.latitude.toDouble(), model.longitude.toDouble(), model.venue)
            }
            // Each bind sets new click handlers, so a recycled view reports the model it currently
            // shows, not the one it showed earlier.
            view.findViewById<CardView>(R.id.cvEvent)!!.setOnClickListener { clickListener(model) }
        }
    }

    class AuditionVenueDiffCallback : DiffUtil.ItemCallback<AuditionVenueModel>() {
        override fun areItemsTheSame(
            oldItem: AuditionVenueModel,
            newItem: AuditionVenueModel
        ): Boolean {
            // Items with the same id count as one venue. If only the location changes, for
            // example, the row is rebound in place instead of being removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AuditionVenueModel,
            newItem: AuditionVenueModel
        ): Boolean {
            // The contents check relies on the model's equals. Rows are rebound only when it
            // reports a difference.
            return oldItem == newItem
        }
    }

}
