/*
 * Tells a list differ that two contestants are the same row when their ids match. It then redraws
 * the row only when equals reports that the contents differ.
 */
package com.zalrador.comedychampion.ui.contestant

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
