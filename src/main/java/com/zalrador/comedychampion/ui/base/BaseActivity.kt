/*
 * Provides the behaviour shared by the app's activities: a Calligraphy-wrapped context, FancyToast
 * and snackbar messages, one slot each for a progress dialog and an alert dialog, system-bar
 * styling, grid sizing from the screen width, AdMob interstitials and a LiveData resource
 * observer. The two dialog fields are the state that links showLoading, showAlert,
 * showNetworkNotAvailableError and hideLoading. Each of those show methods calls hideLoading
 * first, so at most one dialog opened through them is on screen, and the matching field holds the
 * newest one. The interstitial is built in onCreate, which must run before showInterstitialAd
 * reads the lateinit field.
 */
package com.zalrador.comedychampion.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.shashank.sony.fancytoastlib.FancyToast
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.Resource
import com.zalrador.comedychampion.utils.Commons
import timber.log.Timber
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

open class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * Holds the latest loading dialog. hideLoading dismisses it but keeps the reference, so
     * isShowing is what tells whether it is still on screen.
     */
    private var progressDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every create, so each subclass that calls super starts a fresh interstitial
        // load. It also sets mInterstitialAd before showInterstitialAd can read it.
        initInterstitialAd()
    }
    override fun showSuccessToast(message: String?) {
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.SUCCESS, false).show()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun showErrorToast(message: String?) {
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show()
    }

    override fun showInfoToast(message: String?) {
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.INFO, false).show()
    }

    override fun showWarningToast(message: String?) {
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show()
    }

    override fun showDefaultToast(message: String?) {
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.DEFAULT, false).show()
    }

    protected fun getProgressDialog(): ProgressDialog? {
        return progressDialog

    }

    protected fun setProgressDialog(progressDialog: ProgressDialog?) {
        this.progressDialog = progressDialog
    }

    protected fun getAlertDialog(): AlertDialog? {
        return alertDialog
    }

    protected fun setAlertDialog(alertDialog: AlertDialog?) {
        this.alertDialog = alertDialog
    }

    override fun showLoading(title: String, message: String) {
        // Any open dialog is closed first, so a repeated call replaces the old dialog instead of
        // stacking a second one.
        hideLoading()
        progressDialog = Commons.showLoadingDialog(this, title, message)
    }

    override fun showLoading() {
        hideLoading()
        progressDialog = Commons.showLoadingDialog(this, "Loading..", "This will take a while...")
    }

    override fun showAlert(title: String, message: String) {
        hideLoading()
        alertDialog = Commons.showAlert(this, title, message)
    }

    override fun hideLoading() {
        // Both checks allow for a dialog that was never created or is already dismissed, so this
        // can be called any number of times.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }

        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }

    protected fun showNetworkNotAvailableError() {
        hideLoading()
        alertDialog = Commons.showNoInternetAlertDialog(this)
    }


    @Deprecated("Use showSuccessToast or showInfoToast or showErrorToast")
    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showNetworkNotAvailableSnack() {

        getSnackBar("No internet available")
                .setAction("Go to Settings") {
                    val intent = Intent()
                    intent.action = Settings.ACTION_WIFI_SETTINGS
                    this@BaseActivity.startActivity(intent)
                }.show()


    }

    fun getSnackBar(text: String): Snackbar {
        // The bar is anchored to the content view with LENGTH_INDEFINITE, so it stays until it is
        // dismissed or its action is tapped; callers must call show themselves.
        val snackbar = Snackbar.make(window.decorView.findViewById<View>(android.R.id.content)!!, text,
                Snackbar.LENGTH_INDEFINITE)
        snackbar.view.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        // snackbar_text is the Material library's own message view; restyling it gives every
        // snackbar from here bold 16sp white text on colorPrimary.
        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(resources.getColor(R.color.white))
        textView.setTypeface(null, Typeface.BOLD)
        textView.textSize = 16f

        return snackbar
    }

    fun setWhiteWindowBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning systemUiVisibility replaces all flags rather than adding one, so on API 23
            // to 25 only the dark status-bar icon flag ends up set.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.navigationBarColor = resources.getColor(android.R.color.white)
// Update the SystemUiVisibility dynamically
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up this overwrites the value set above with both flags, so the icons
            // on both bars turn dark.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.navigationBarColor = resources.getColor(android.R.color.white)
    }
    fun setWhiteNavBar() {
        window.navigationBarColor = resources.getColor(android.R.color.white)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This replaces every flag with the light navigation one, so on API 26 and up a light
            // status bar set earlier by setWhiteStatusBar is cleared.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }
    open fun getScreenWidth(): Int {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    fun getColumnCount(size: Float): Int {
        val width = getScreenWidth()
        val columnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, resources.displayMetrics).toInt()
        // Integer division drops the remainder: a 1080 px screen and size 100 dp at density 2.75
        // give 275 px columns, and 1080 / 275 = 3.
        return width / columnWidth
    }

    fun getLayoutSize(size: Float): Int {
        // The leftover width is spread across the columns: with the same numbers, 1080 / 3 = 360
        // px per item, wider than the 275 px asked for.
        return getScreenWidth() / getColumnCount(size)
    }

    // fun to initialize admob
    fun initMobileAds() {
        MobileAds.initialize(this, getString(R.string.ad_app_id))
    }

    fun initInterstitialAd() {
        val adRequest = AdRequest.Builder()
            .build()
        // Each call replaces the previous ad with a new one. Its listener only logs, so nothing
        // reloads after an ad is closed.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                Timber.d("On Ad Closed")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.d("Oon Ad loaded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Timber.d("On Ad opened")
            }

        }
        mInterstitialAd.loadAd(adRequest)


    }

    fun showInterstitialAd () {
        // Nothing is shown while the request from initInterstitialAd is still loading or has
        // failed, so callers cannot count on an ad appearing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Shows a repository resource as SelfieActivity does: the loading dialog until data is there,
     * the data, and an error toast on failure.
     */
    fun <T> observeResource(liveData: LiveData<Resource<T>>, show: (T) -> Unit) {
        liveData.observe(this, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // Each LOADING emission reopens the dialog. Because showLoading dismisses the
                    // old one first, several in a row still leave only one on screen.
                    showLoading("Loading", "Please wait a minute..")
                    // Cached rows arrive with LOADING and are shown straight away.
                    if (it.data != null) {
                        show(it.data!!)
                        hideLoading()
                    }
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    // The text comes from the resource's exception, so ERROR resources are
                    // expected to carry one.
                    showErrorToast("ERROR : ${it.exception.message}")
                }
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    // SUCCESS is expected to carry data; the non-null assertion throws if it does
                    // not.
                    show(it.data!!)
                }
            }
        })
    }
}
