/*
 * Builds the navigation drawer shared by the activities that extend this class; its header and
 * footer depend on whether a stored user exists. onCreate creates and injects homeViewModel, and
 * the subclass supplies the toolbar. So initSideNavbar may only be called after super.onCreate has
 * run and once the toolbar exists. Every drawer item carries a numeric identifier, and one click
 * listener maps those identifiers to screens or to logoutUser. logoutUser signs out of the
 * provider the user logged in with and returns to the login screen.
 */
package com.zalrador.comedychampion.ui.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.PreferenceLab
import com.zalrador.comedychampion.ui.about.AboutActivity
import com.zalrador.comedychampion.ui.auditionvenue.AuditionVenueActivity
import com.zalrador.comedychampion.ui.feedback.FeedbackActivity
import com.zalrador.comedychampion.ui.home.HomeViewModel
import com.zalrador.comedychampion.ui.judges.JudgesActivity
import com.zalrador.comedychampion.ui.login.LoginActivity
import com.zalrador.comedychampion.ui.selfie.SelfieActivity
import com.zalrador.comedychampion.ui.sponsor.SponsorsActivity
import timber.log.Timber
import java.util.ArrayList

abstract class SidebarBaseActivity : BaseActivity() {
    lateinit var homeViewModel: HomeViewModel
     abstract fun getToolbarActivity(): Toolbar
    var expandableList: ArrayList<ExpandableDrawerItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.homeViewModel = HomeViewModel.create(this)
        // Injection fills the view model's dependencies before initSideNavbar or logoutUser calls
        // getUser.
        ComedyChampionApp.getAppComponent().inject(homeViewModel)

    }

    fun initSideNavbar() {

        val headerBuilder = AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)

        // The list is read once, here, and both the header and the footer reflect it as it was at
        // build time. Later logins or logouts do not change a drawer that is already built.
        val user = homeViewModel.getUser()

        if (user.isNotEmpty()) {
            headerBuilder.addProfiles(
                    ProfileDrawerItem().withName(user[0].name).withEmail(user[0].email).withIcon(user[0].image.toString()).withIdentifier(100)
            )
            // With the selection list turned off, the header shows one fixed profile with no
            // switching.
            headerBuilder.withSelectionListEnabled(false)
        } else {
            headerBuilder.addProfiles(
                    ProfileDrawerItem().withName("Welcome to Comedy Champion").withEmail("Login to access other features").withIcon(resources.getDrawable(R.drawable.ic_user)).withIdentifier(1008)
            )
            headerBuilder.withSelectionListEnabled(false)

        }

        headerBuilder.withTextColor(resources.getColor(R.color.white))

        val result = DrawerBuilder()
                .withActivity(this)
                .withToolbar(getToolbarActivity())
                .withHasStableIds(true)
                .withAccountHeader(headerBuilder.build())
                .addDrawerItems(
                        PrimaryDrawerItem().withName("About Show").withIdentifier(101).withSelectable(false).withIcon(R.drawable.theater),
                        PrimaryDrawerItem().withName("Judges").withIdentifier(102).withSelectable(false).withIcon(R.drawable.judges),
                        PrimaryDrawerItem().withName("Audition Venue").withIdentifier(103).withSelectable(false).withIcon(R.drawable.audition),
                        PrimaryDrawerItem().withName("Feedback").withIdentifier(104).withSelectable(false).withIcon(R.drawable.feedback),
                        PrimaryDrawerItem().withName("Selfie & Share").withIdentifier(105).withSelectable(false).withIcon(R.drawable.share),
                        PrimaryDrawerItem().withName("Sponsors").withIdentifier(106).withSelectable(false).withIcon(R.drawable.audition)
                )
                .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
                        // Identifiers 101 to 106 open the matching screens, and 201 and 202 come
                        // from the footer item added below. Any other value, such as the profiles'
                        // 100 and 1008, falls through and does nothing.
                        when (drawerItem.identifier.toInt()) {
                            101 -> {
                                AboutActivity.start(this@SidebarBaseActivity)


                            }
                            102 -> {
                                JudgesActivity.start(this@SidebarBaseActivity)

                            }
                            103 -> {

                                AuditionVenueActivity.start(this@SidebarBaseActivity)
                            }
                            104 -> {

                                FeedbackActivity.start(this@SidebarBaseActivity)
                            }
                            105 -> {

                                SelfieActivity.start(this@SidebarBaseActivity)
                            }
                            106 -> {

                                SponsorsActivity.start(this@SidebarBaseActivity)
                            }

                            201 -> {//logout
                                logoutUser()
                            }

                            202 -> {//start login activity

                                LoginActivity.start(this@SidebarBaseActivity)
                            }
                            800 -> {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maker.example"))
                                startActivity(browserIntent)

                            }
                        }
                        // Returning false leaves the drawer's own click handling in place, and
                        // that handling closes the drawer after the item has run.
                        return false
                    }

                })

                .withSelectedItem(-1)

                val mNewDrawable = resources.getDrawable(R.drawable.menu_bg, null);

        result.withSliderBackgroundDrawable(mNewDrawable)


            // Exactly one of these items is added: Sign Out (201) when a user exists, Login (202)
            // when none does. This is also why logoutUser can read a first user row, as long as
            // that row is still there when it is tapped.
            if (user.isNotEmpty()) {
                result.addDrawerItems(
                        SecondaryDrawerItem().withName("Sign Out").withIcon(R.drawable.ic_logout).withIdentifier(201)

                )
            } else {

                result.addDrawerItems(
                        SecondaryDrawerItem().withName("Login").withIcon(R.drawable.ic_logout).withIdentifier(202)

                )
            }
        result.withStickyFooter(R.layout.item_side_nav_footer).withStickyFooterDivider(false).withStickyFooterShadow(false)

        val drawer = result.build()
        // The toggle exists because a toolbar was passed in. Turning its indicator off and setting
        // a home-as-up icon shows R.drawable.menu in place of the default drawer indicator.
        drawer.actionBarDrawerToggle!!.setDrawerIndicatorEnabled(false)
        drawer.actionBarDrawerToggle!!.setHomeAsUpIndicator(R.drawable.menu)
    }

    private fun getColorWithAlpha(color: Int, ratio: Float): Int {
        // Only the alpha channel is scaled: an opaque colour (alpha 255) with ratio 0.5 gives
        // round(127.5) = 128, while red, green and blue stay the same.
        val alpha = Math.round(Color.alpha(color) * ratio)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return Color.argb(alpha, r, g, b)
    }

    private fun logoutUser() {
        val user = homeViewModel.getUser()


        // Lower-casing makes the match case-insensitive, so "Google" and "GOOGLE" both take this
        // branch. A null portal matches neither branch and reaches the plain log.
        if (user[0].loginPortal?.toLowerCase() == "google") {

            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            Timber.d("Logout from google")
            GoogleSignIn.getClient(this, gso).signOut()

        } else if (user[0].loginPortal?.toLowerCase() == "facebook") {
            LoginManager.getInstance().logOut()
            Timber.d("logout from facebook")
        } else {
            Timber.d("logoutUser: ")
        }

        // Local sign-out runs in this order: the view model clears the user, then the shared
        // preferences are cleared, then the login screen is started.
        homeViewModel.logoutUser()

        PreferenceLab.get(this).clear()
        LoginActivity.start(this)

        // finish removes this activity, so Back from the login screen does not return to the
        // signed-in drawer.
        finish()
    }
}
