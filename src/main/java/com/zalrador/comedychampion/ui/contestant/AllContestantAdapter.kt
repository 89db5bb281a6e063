/*
 * Shows contestants as RecyclerView rows, each with a name and a profile image, and passes the
 * tapped contestant to the callback given to the constructor. The ListAdapter diffs submitted
 * lists with HomeContstantDiffCallback.
 */
package com.zalrador.comedychampion.ui.contestant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.ContestantModel
import com.zalrador.comedychampion.utils.loadFromUrl

class AllContestantAdapter
    (listener: (ContestantModel) -> Unit) :
    ListAdapter<ContestantModel, AllContestantAdapter.VH>(HomeContstantDiffCallback()) {
    // Starts as an empty lambda and is replaced in init, so rows bound later use whatever callback
    // is assigned here.
    var listener: (ContestantModel) -> Unit = { }

    init {
        this.listener = listener
    }

    inner class VH(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, item: ContestantModel, listener: (ContestantModel) -> Unit) {
            view.findViewById<TextView>(R.id.tvAllContestantName)!!.text = item.name
            view.findViewById<ImageView>(R.id.ivContestantImageAll)!!.loadFromUrl(item.profilePicutre)
            // The click listener is reset on every bind, so a recycled row reports its current
            // item.
            view.findViewById<ConstraintLayout>(R.id.clContestant)!!.setOnClickListener {
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contestant_all, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item comes from the most recently submitted list.
        val item = getItem(position)
        holder.bind(position, item, listener)

    }
}
