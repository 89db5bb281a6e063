/*
 * Adds extension helpers for view visibility, inflation, image loading, toasts, time formatting, a
 * text check and unit conversion, each usable on its own with no shared state. The two Long
 * formatters differ in input unit: getFormattedDate reads epoch seconds, while
 * getFormattedHourMinute reads milliseconds.
 */
package com.zalrador.comedychampion.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalrador.comedychampion.R

import java.text.SimpleDateFormat
import java.util.Calendar

import android.content.res.Resources

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // Passing the parent with attachToRoot false applies the parent's layout params to the new
    // view without adding it, so the caller attaches it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ImageView.loadFromUrl(url: String) {
    // The placeholder drawable shows while the image loads, and the result is center cropped to
    // fill the view.
    Glide.with(this).applyDefaultRequestOptions(
        RequestOptions.centerCropTransform().placeholder(R.drawable.placeholder)
    ).load(url).into(this)
}

fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Long.getFormattedDate(): String {
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
    val calendar = Calendar.getInstance()
    // the value is given in seconds
    calendar.timeInMillis = this * 1000
    return simpleDateFormat.format(calendar.time)
}

fun String?.isNepali(): Boolean {
    if (this == null)
        return false
    for (data in this) {
        // Returns true at the first character outside the Basic Latin block, so any accented or
        // non-Latin letter counts; null and empty strings return false.
        if(Character.UnicodeBlock.of(data) != Character.UnicodeBlock.BASIC_LATIN)
            return true
    }
    return false
}

fun Long.getFormattedHourMinute(): String {
    val simpleDateFormat = SimpleDateFormat("hh:mm aa")
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return simpleDateFormat.format(calendar.time)
}

/**
 * Divides by display density, so with density 2.0 the value 100 gives 50; toInt truncates, so 3
 * gives 1.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * Multiplies by density, so with density 2.0 the value 100 gives 200, and with 1.5 the value 3
 * gives 4 after truncating 4.5.
 */
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
