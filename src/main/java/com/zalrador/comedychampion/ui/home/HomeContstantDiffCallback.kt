/*
 * Tells ListAdapter that two contestants are the same row when their ids match, and unchanged when
 * equals reports the whole models equal.
 */
package com.zalrador.comedychampion.ui.home

import androidx.recyclerview.widget.DiffUtil

import com.zalrador.comedychampion.data.model.ContestantModel

class HomeContstantDiffCallback : DiffUtil.ItemCallback<ContestantModel>() {
    override fun areItemsTheSame(oldItem: ContestantModel, newItem: ContestantModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ContestantModel, newItem: ContestantModel): Boolean {
        return oldItem == newItem
    }

}
