/*
 * Binds notification rows for a RecyclerView through ListAdapter. Each submitted list is diffed
 * against the previous one with UserNotificationDiffCallback, so only rows that changed are
 * rebound. Every row shows title, message and date, and its image view is switched on or off per
 * item.
 */
package com.zalrador.comedychampion.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.UserNotificationModel
import com.zalrador.comedychampion.utils.loadFromUrl

import kotlinx.android.synthetic.main.item_user_notification.view.*

/**
 * Rows have no tap action.
 */
class UserNotificationListAdapter :
    ListAdapter<UserNotificationModel, UserNotificationListAdapter.ViewHolder>(UserNotificationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: UserNotificationModel) {
            view.apply {
                tvNotificationTitle.text = model.title
                tvNotificationMessage.text = model.message
                tvNotificationDate.text = model.date
                // The image is shown only when the notification has one; a recycled row hides it
                // again otherwise.
                if (model.image.isNullOrEmpty()) {
                    ivNotificationImage.visibility = View.GONE
                } else {
                    // Set back explicitly because a recycled holder may still be GONE from an
                    // earlier item that had no image.
                    ivNotificationImage.visibility = View.VISIBLE
                    ivNotificationImage.loadFromUrl(model.image)
                }
            }
        }
    }

    class UserNotificationDiffCallback : DiffUtil.ItemCallback<UserNotificationModel>() {
        /**
         * Rows match by id, so an item that keeps its id but changes its text is rebound in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: UserNotificationModel, newItem: UserNotificationModel) =
            oldItem.id == newItem.id

        /**
         * Compared with ==, that is equals, so any differing field, such as a new date on the same
         * id, triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: UserNotificationModel, newItem: UserNotificationModel) =
            oldItem == newItem
    }
}
