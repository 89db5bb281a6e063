/*
 * Shows a list of JudgeModel items in a RecyclerView, inflating one item_judges row per judge and
 * filling in its name, about text and image. ListAdapter diffs each submitted list with
 * JudgesDiffCallback, matching rows by id and rebinding when the models are not equal. Each bind
 * attaches tap handlers: the Facebook and Instagram icons open their link in a FinestWebView, and
 * a tap on the row passes the judge to the constructor's listener.
 */
package com.zalrador.comedychampion.ui.judges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.thefinestartist.finestwebview.FinestWebView
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.JudgeModel
import com.zalrador.comedychampion.utils.loadFromUrl

import timber.log.Timber

class JudgesListAdapter(var listener: (JudgeModel) -> Unit) :
    ListAdapter<JudgeModel, JudgesListAdapter.ViewHolder>(JudgesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_judges, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("News on adapter size is: $itemCount")
        // getItem reads from the list last submitted to and diffed by ListAdapter.
        val item = getItem(position)
        holder.bind(item, listener)
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up and listeners replaced on every bind, so a recycled row only acts on
         * the judge it now shows.
         */
        fun bind(judgeModel: JudgeModel, clickListener: (JudgeModel) -> Unit) {
            val tvJudgeName = view.findViewById<TextView>(R.id.tvJudgeName)!!
            tvJudgeName.text = judgeModel.name
            val tvAbout = view.findViewById<TextView>(R.id.tvJudgeDetail)!!
            tvAbout.text = judgeModel.about
            val ivImage = view.findViewById<ImageView>(R.id.ivJudgeImage)!!
            ivImage.loadFromUrl(judgeModel.image)

            val socialFb = view.findViewById<ImageView>(R.id.ivFacebook)!!
            socialFb.setOnClickListener {
                try {
                    // A null link makes the tap do nothing, and any exception from opening the web
                    // view is caught and printed.
                    judgeModel.fbLink?.let { link -> FinestWebView.Builder(it.context).show(link) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            val socialInsta = view.findViewById<ImageView>(R.id.ivInstagram)!!
            socialInsta.setOnClickListener {
                try {
                    judgeModel.instaLink?.let { link -> FinestWebView.Builder(it.context).show(link) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            view.findViewById<ConstraintLayout>(R.id.clJudge)!!.setOnClickListener {
                // listener is a var, so a new value only reaches rows bound after the change.
                clickListener(judgeModel)
            }
        }
    }

    class JudgesDiffCallback : DiffUtil.ItemCallback<JudgeModel>() {
        override fun areItemsTheSame(oldItem: JudgeModel, newItem: JudgeModel): Boolean {
            // A matching id keeps the same row, so a changed judge is updated in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: JudgeModel, newItem: JudgeModel): Boolean {
            // Uses JudgeModel's equals, and a false result rebinds the row.
            return oldItem == newItem
        }
    }
}
