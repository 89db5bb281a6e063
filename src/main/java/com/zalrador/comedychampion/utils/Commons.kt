/*
 * Gathers stateless helpers in one object that screens call directly: dialogs that are built,
 * shown and returned so the caller can dismiss them later, a connectivity check, input validators,
 * and date and time formatting. Each formatting helper builds a new SimpleDateFormat and Calendar
 * on every call, so no formatter is shared between threads and output follows the device's default
 * locale and time zone. Some formatters take epoch seconds and scale them by 1000, while others
 * take milliseconds as given.
 */
package com.zalrador.comedychampion.utils

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Patterns
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import java.text.SimpleDateFormat
import java.util.Calendar

import timber.log.Timber

object Commons {
    /**
     * Generates Java overloads for the default title and message. The dialog cannot be dismissed
     * by back press or outside touch, so the caller must keep the returned instance and dismiss it
     * itself.
     */
    @JvmOverloads
    fun showLoadingDialog(
        context: Context,
        title: String? = null,
        message: String = "Please wait..."
    ): ProgressDialog {
        val progressDialog = ProgressDialog(context, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        progressDialog.setMessage(message)
        if (title != null)
            progressDialog.setTitle(title)
        progressDialog.setCancelable(false)
        progressDialog.show()
        return progressDialog
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network at all, and also when one exists but is
        // not connected.
        return ni != null && ni.isConnected
    }

    /**
     * True for null as well as for a list with zero items.
     */
    fun isEmpty(list: List<*>?): Boolean = (list == null || list.isEmpty())

    @JvmOverloads
    fun showNoInternetAlertDialog(
        context: Context,
        message: String = "Please connect to the internet"
    ): AlertDialog {
        // The positive button opens the system Wi-Fi settings through the given context; the
        // negative button has no listener and only closes the dialog.
        val alertDialog = AlertDialog.Builder(context, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK)
            .setTitle("No Internet")
            .setMessage(message)
            .setPositiveButton("GoTo Settings") { _, _ ->
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            .setNegativeButton("No", null)
            .create()
        alertDialog.show()
        return alertDialog
    }

    fun showAlert(
        context: Context,
        title: String,
        message: String
    ): AlertDialog {
        // The dialog is shown before it is returned, so the caller gets a live dialog it may
        // dismiss.
        return AlertDialog.Builder(context, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .also { it.show() }
    }

    fun getFormattedDate(millis: Long): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val calendar = Calendar.getInstance()
        // the value is given in seconds
        calendar.timeInMillis = millis * 1000
        // With the input scaled from seconds to milliseconds, 86400 becomes 86400000 ms and
        // formats as 02/01/1970 in UTC, though the device time zone may shift the day.
        return simpleDateFormat.format(calendar.time)
    }

    fun getFormattedHourMinute(millis: Long): String {
        val simpleDateFormat = SimpleDateFormat("hh:mm aa")
        val calendar = Calendar.getInstance()
        // the value is given in seconds
        calendar.timeInMillis = millis*1000
        val format = simpleDateFormat.format(calendar.time)
        // hh is the 12-hour clock and aa appends the AM/PM marker; the log records both the raw
        // input and the result.
        Timber.d("Time in milli is: $millis and converted is $format")
        return format
    }

    fun getWeekDay(millis: Long): String{
        // EEE yields the short weekday name in the default locale.
        val simpleDateFormat = SimpleDateFormat("EEE")
        val calendar = Calendar.getInstance()
        // Unlike the two helpers above, this one and the next two use the value as milliseconds
        // without scaling.
        calendar.timeInMillis = millis
        return simpleDateFormat.format(calendar.time)
    }

    fun getDayInMonth(millis: Long): String{
        val simpleDateFormat = SimpleDateFormat("d")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return simpleDateFormat.format(calendar.time)
    }

    fun getMonthMin(millis: Long): String{
        val simpleDateFormat = SimpleDateFormat("MMM")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return simpleDateFormat.format(calendar.time)
    }

    fun isValidEmail(target: String?): Boolean {
        // A null address is rejected before matching, and matches() requires the whole string, not
        // just part of it, to fit the platform email pattern.
        return if (target == null) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun getFormattedHourMinute(hour: Int, minute: Int): String{
        // Zero-pads both parts to two digits, so (9, 5) gives 09:05; values are not range checked,
        // so (25, 70) gives 25:70.
        return "%1\$02d:%2\$02d".format(hour, minute)
    }

    /**
     * Stops at the first blank field, so only that field shows an error and later blank fields
     * stay unmarked until the next call. Whitespace-only text counts as filled, and an empty array
     * returns true.
     */
    fun validateEditText(fields: Array<EditText>): Boolean {
        var isAllFieldsChecked = true
        for (i in fields.indices) {
            val currentField = fields[i]
            if (currentField.text.toString().isEmpty()) {
                currentField.error = "This field can not be blank"
                isAllFieldsChecked = false
                break
            }
        }
        return isAllFieldsChecked
    }

    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        // getSize fills the point with the display size in pixels, and only the width is returned.
        display.getSize(size)
        return size.x
    }
}
