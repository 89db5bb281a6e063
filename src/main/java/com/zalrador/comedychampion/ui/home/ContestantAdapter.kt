/*
 * Shows ContestantModel entries as rows with a name and a picture loaded from a URL, and hands the
 * tapped entry to the listener. The rows come from ListAdapter, whose diff callback decides which
 * rows change when a new list is submitted. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from getItem.
 */
package com.zalrador.comedychampion.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.ContestantModel
import com.zalrador.comedychampion.utils.loadFromUrl

class ContestantAdapter(
    var listener: (ContestantModel) -> Unit
) : ListAdapter<ContestantModel, ContestantAdapter.VH>(HomeContstantDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contestant_home, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The listener is read from the adapter's field at bind time, so assigning a new one
        // affects only rows bound after the change.
        holder.bind(position, getItem(position), listener)
    }

    inner class VH(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            position: Int,
            item: ContestantModel,
            listener: (ContestantModel) -> Unit
        ) {
            view.findViewById<TextView>(R.id.tvContestantName)!!.text = item.name
            view.findViewById<ImageView>(R.id.ivContestantImage)!!.loadFromUrl(item.profilePicutre)
            // The whole row layout is the click target, and the lambda captures this bind's item,
            // so a recycled row reports the entry it was last bound to.
            view.findViewById<LinearLayout>(R.id.llHome)!!.setOnClickListener {
                listener.invoke(item)
            }


        }

    }
}
