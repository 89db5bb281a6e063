/*
 * Feeds a ViewPager with pages built from a list of HomeSliderModel, each page a rounded image
 * that hands its item to the listener on tap. updateList swaps the list and notifies the pager.
 * Since getItemPosition reports every page as gone, the pager then rebuilds each page through
 * destroyItem and instantiateItem. Each page view is both the view added to the container and the
 * key object returned for it, which is why isViewFromObject compares them directly.
 */
package com.zalrador.comedychampion.ui.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.HomeSliderModel

import timber.log.Timber

class HomeSliderAdapter(var list: List<HomeSliderModel>, var listener: (HomeSliderModel) -> Unit) :
    PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    fun updateList(updatedList: List<HomeSliderModel>) {
        list = updatedList
        notifyDataSetChanged()
    }

    // Every page counts as gone, so notifyDataSetChanged destroys and rebuilds each one.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * Each page takes 95% of the pager width, so a sliver of the next page shows at the edge.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.95f
    }

    override fun getCount(): Int {
        Timber.d("List size is ${list.size}")
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.item_home_slider, null)

        Timber.d("Loading data: ${list[position].image}")
        // The image goes into a custom target that sets the drawable on the page's ImageView once
        // it is ready, with its corners rounded at a 16 px radius.
        Glide.with(view)
            .load(list[position].image).apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    view.findViewById<ImageView>(R.id.ivItemHomeCoverImage)!!
                        .setImageDrawable(resource)
                }
            })
        view.findViewById<ImageView>(R.id.ivItemHomeCoverImage)!!.setOnClickListener {
            // The lambda captures this page's position and reads the list when tapped.
            listener.invoke(list[position])
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
