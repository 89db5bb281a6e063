/*
 * Shows one contestant's profile, passed in as a parcelable "data" extra, and lets the user cast a
 * vote for them. onCreate fills the header, the blurred picture and a one-tab pager from that
 * model, then sets the vote button from stored voting and audition flags. A click runs login, VPN
 * and timezone checks in checkVoting before voteNow sends the request. That request is held in
 * mCompositeDisposable so onDestroy can cancel it.
 */
package com.zalrador.comedychampion.ui.contestant

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.PreferenceLab
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.model.ContestantModel
import com.zalrador.comedychampion.data.remote.ApiManager
import com.zalrador.comedychampion.data.remote.CallbackWrapper
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.zalrador.comedychampion.ui.base.CustomFragmentAdapter
import com.zalrador.comedychampion.ui.login.LoginActivity
import com.zalrador.educationpark.ui.activity.base.SingleInfoFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

import jp.wasabeef.blurry.Blurry

import kotlinx.android.synthetic.main.content_contestant_profile.*

import com.zalrador.comedychampion.ui.about.AboutViewModel

class ContestantActivity : BaseActivity(){

    private lateinit var aboutViewModel: AboutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_contestant_profile)

        initToolbar()

        // aboutViewModel must be created and injected here, before the vote button's click
        // listener asks it for login status.
        aboutViewModel = AboutViewModel.create(this)
        ComedyChampionApp.getAppComponent().inject(aboutViewModel)


        // Expects the extra written by start(); the `!!` below throws if the activity is launched
        // without it.
        val contestant = intent.getParcelableExtra<ContestantModel>("data")

        initData(contestant!!)

        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView)!!.loadAd(adRequest)

        tvContestantName.text = contestant.name
        tvContestantAddress.text = contestant.address
        // Read once, so the click listener acts on the value at creation even if the stored
        // preference changes later.
        var voteStatus = PreferenceLab.get(this).votingStatus
        if(voteStatus){
            btnVoteNow.text = "Vote Now"
            btnVoteNow.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.voting_open))
        }else{
            btnVoteNow.text = "Voting Closed"
            btnVoteNow.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.voting_closed))
        }
        // With this check and the next one, the button stays visible only when voting is open and
        // audition mode is off.
        if (PreferenceLab.get(this).auditionStatus) {
            btnVoteNow.visibility = View.INVISIBLE
        }
        if (!PreferenceLab.get(this).votingStatus &&
            !PreferenceLab.get(this).auditionStatus) {
            btnVoteNow.visibility = View.INVISIBLE
        }
        btnVoteNow.setOnClickListener {
            if (voteStatus) {
                if (aboutViewModel.getUserLoggedInStatus()) {
                     checkVoting(contestant.unqiueId)
                } else {
                    showInfoToast("You should login before voting the contestant.")
                    LoginActivity.start(this)
                }
            } else {
                showInfoToast("Voting closed.")
            }
        }

    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun checkVoting(uniqueId: String) {
        // API 21 and above use the context-based Vpn.checkVPN; older devices fall back to
        // Vpn.checkVpnKitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Vpn.checkVPN(applicationContext)) {
                Toast.makeText(applicationContext, "VPN not allowed!!", Toast.LENGTH_LONG).show()
            } else {
                // Devices set to the Nepal timezone are sent to Esewa instead of voting here
                if (TimeZone.getDefault().id.matches(Regex("Asia/Kathmandu")) ||
                    TimeZone.getDefault().id.matches(Regex("Asia/Katmandu"))
                ) {
                    val snackBar = Snackbar.make(
                        findViewById(android.R.id.content)!!,
                        "Vote using Esewa",
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAction("Open Esewa") {
                            // If this package is not installed, getLaunchIntentForPackage returns
                            // null and the Play Store listing is opened instead.
                            val packageName = "com.f1soft.esewa"
                            val packageManager = packageManager
                            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                            if (launchIntent != null) {
                                startActivity(launchIntent);//null pointer check in case package name was not found
                            } else {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.f1soft.esewa")
                                    )
                                )
                            }

                        }
                    snackBar.show()
                } else {
                    voteNow(uniqueId)
                }
            }
        } else {
            if (Vpn.checkVpnKitKat()) {
                Toast.makeText(applicationContext, "VPN not allowed!!", Toast.LENGTH_LONG).show()
            } else {


                // Same timezone rule as above, but on older devices only a toast is shown and no
                // app is offered.
                if (TimeZone.getDefault().id.matches(Regex("Asia/Kathmandu")) ||
                    TimeZone.getDefault().id.matches(Regex("Asia/Katmandu"))
                ) {
                    Toast.makeText(
                        applicationContext,
                        "Vote using Esewa!!",
                        Toast.LENGTH_LONG
                    ).show()

                } else {
                    voteNow(uniqueId)
                }

            }

        }
    }


    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * dialog and snackbar calls in the callbacks touch views on the UI thread.
     */
    private fun voteNow(uniqueCode: String) {

        val progressDialog = ProgressDialog(this)
        progressDialog.setTitle("Voting")
        progressDialog.setMessage("This may take less than a second")
        progressDialog.show()
        // Adding the subscription here lets `onDestroy` dispose it. A vote response that arrives
        // after that is dropped and shown to no one, and the dialog is dismissed then.
        mCompositeDisposable.add(
            ApiManager.get(this).voteNow(uniqueCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { progressDialog.dismiss() }
                .subscribeWith(object : CallbackWrapper<CCApiRespose<String>>() {
                    // Dismisses the progress dialog and shows the server message twice: once as a
                    // toast and once as an indefinite snackbar that stays until the user taps OK.
                    override fun onFailure(message: String, status: Int) {
                        hideLoading()
                        showErrorToast(message)
                        progressDialog.dismiss()
                        val snackBar = Snackbar.make(
                            findViewById(android.R.id.content)!!,
                            message,
                            Snackbar.LENGTH_INDEFINITE
                        )
                            .setAction("OK") {
                            }
                        snackBar.show()
                    }

                    // Needs a non-null response and message, because of the `!!`. Both the 200 and
                    // the other branch show the message and run showInterstitialAd when OK is
                    // tapped.
                    override fun onSuccess(t: CCApiRespose<String>?) {
                        progressDialog.dismiss()
                        hideLoading()
                        if (t!!.code == 200) {
                            showSnackBar(t.message!!,"OK",{
                              showInterstitialAd()
                            })
                        } else {
                            showSnackBar(t.message!!,"OK",{
                                showInterstitialAd()
                            })
                        }
                    }
                })
        )
    }

    /**
     * Built when the activity instance is created, so voteNow can add to it at any time. After
     * dispose(), anything added later is disposed at once.
     */
    val mCompositeDisposable = CompositeDisposable()
    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.dispose()
    }

    /**
     * Indefinite length means the snackbar stays until the action is tapped or it is replaced.
     * maxLines 5 lets longer server messages wrap instead of being cut off at the default line
     * limit.
     */
    private fun showSnackBar(message: String, actionText: String, action: () -> Unit) {
        val snackBar = Snackbar.make(
            findViewById(android.R.id.content)!!,
            message,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(actionText) {
                action()
            }

        val snackBarTextView =
            snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) as TextView
        snackBarTextView.maxLines = 5
        snackBar.show()
    }

    private fun initData(contestant: ContestantModel) {

        // Loads the picture as a Bitmap so the same image can go into two views: the sharp profile
        // view and a blurred copy. Blurry downsamples by 2 and blurs with radius 18.
        Glide.with(this).asBitmap().load(contestant.profilePicutre).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                findViewById<ImageView>(R.id.ivContestantProfile)!!.setImageBitmap(resource)
                Blurry.with(this@ContestantActivity)
                    .radius(18)
                    .sampling(2)
                    .from(resource)
                    .into(ivContestantProfile2)

            }

            // Left empty, so both image views keep the last bitmap when Glide clears the request.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
        // The pager holds a single tab, "Performance", showing the contestant's description.
        val fragmentAdapter = CustomFragmentAdapter(supportFragmentManager)
        fragmentAdapter.addFragment(SingleInfoFragment.getFragment(contestant.description),"Performance")

        vpProfileInfo.adapter = fragmentAdapter
        tlContestantProfile.setupWithViewPager(vpProfileInfo)

    }

    /**
     * Returns true for every item, so no menu item is passed on, while only the home arrow
     * triggers back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return true
    }

    companion object {
        /**
         * The only shown way to open this screen. It places the contestant under the "data" key
         * that onCreate reads.
         */
        fun start(context: Context, contestant: ContestantModel) {
            val starter = Intent(context, ContestantActivity::class.java)
            starter.putExtra("data", contestant)
            context.startActivity(starter)
        }
    }
}
