/*
 * Shows selfie frames in a RecyclerView list, each row an image loaded from the model's image URL,
 * and passes the tapped row's model to the listener given at construction. Lists handed to the
 * adapter are diffed through SelfieFrameDiffCallback, which matches rows by id and then compares
 * whole models to decide which rows rebind.
 */
package com.zalrador.comedychampion.ui.selfie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.SelfieFrameModel
import com.zalrador.comedychampion.utils.loadFromUrl

import timber.log.Timber

class SelfieFrameListAdapter(private var listener: (SelfieFrameModel) -> Unit) : ListAdapter<SelfieFrameModel, SelfieFrameListAdapter.ViewHolder>(
    SelfieFrameDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SelfieFrameListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selfie_frame, parent, false)
        return ViewHolder(view)
    }

    /**
     * Takes the model for this position from the list last handed to the adapter, so a recycled
     * holder gets the new row's image and a click listener for the new model.
     */
    override fun onBindViewHolder(holder: SelfieFrameListAdapter.ViewHolder, position: Int) {
        Timber.d("News on adapter size is: ${itemCount}")
        val item = getItem(position)
        holder.bind(item, listener)
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Finds the image view again on each bind and sets a fresh click listener, which replaces
         * the one from the row's previous model, so a tap reports the model now shown.
         */
        fun bind(model: SelfieFrameModel, clickListener: (SelfieFrameModel) -> Unit) {
            val ivSelfieFrame = view.findViewById<ImageView>(R.id.ivSelfieFrame)!!
            ivSelfieFrame.loadFromUrl(model.image)
            view.findViewById<ImageView>(R.id.ivSelfieFrame)!!.setOnClickListener {
                clickListener(model)
            }
        }
    }

    class SelfieFrameDiffCallback : DiffUtil.ItemCallback<SelfieFrameModel>() {

        /**
         * Rows with equal ids count as the same frame even when other fields differ, so a changed
         * frame is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SelfieFrameModel, newItem: SelfieFrameModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Any difference reported by the model's equals makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItem: SelfieFrameModel, newItem: SelfieFrameModel): Boolean {
            return oldItem == newItem
        }
    }
}
