/*
 * Builds the home screen: a video slider, a horizontal row of YouTube playlist videos, a news
 * list, a horizontal contestant row and an audition button. onCreate sets the layout and toolbar
 * before initSideNavbar, then initUI creates every adapter empty before initData starts observing,
 * so each observer finds its adapter ready. Taps start the video player, the news detail or the
 * contestant screen.
 */
package com.zalrador.comedychampion.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.PreferenceLab
import com.zalrador.comedychampion.ui.auditionresult.AuditionResultActivity
import com.zalrador.comedychampion.ui.base.SidebarBaseActivity
import com.zalrador.comedychampion.ui.contestant.ContestantActivity
import com.zalrador.comedychampion.ui.custom.CoverFlowTransformer
import com.zalrador.comedychampion.ui.feed.NewsDetailActivity
import com.zalrador.comedychampion.ui.login.LoginActivity
import com.zalrador.comedychampion.ui.userform.FormActivity
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : SidebarBaseActivity() {

    private lateinit var homeSliderAdapter: HomeSliderAdapter
    private lateinit var youtubeAdapter: HomeSliderYoutubeAdapter
    private lateinit var newsListAdapter: NewsListAdapter
    private lateinit var contestantAdapter: ContestantAdapter

    // Hands the layout's toolbar to the sidebar base activity.
    override fun getToolbarActivity(): Toolbar = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setSupportActionBar(toolbar)
        initSideNavbar()

        initUI()
        initData()
    }

    private fun initUI() {
        // A slider's url holds the YouTube id of its video.
        homeSliderAdapter = HomeSliderAdapter(emptyList()) { slider ->
            slider.url?.let { FullScreenPlayerVideo.start(this, it) }
        }
        vpHomeSlider.adapter = homeSliderAdapter
        // With reverseDrawingOrder false, pages draw in their natural order while
        // CoverFlowTransformer transforms each page as it scrolls.
        vpHomeSlider.setPageTransformer(false, CoverFlowTransformer())

        youtubeAdapter = HomeSliderYoutubeAdapter(emptyList()) {
            // A playlist item keeps its video id in snippet.resourceId.videoId, so the player gets
            // the same kind of id as a slider tap.
            FullScreenPlayerVideo.start(this, it.snippet.resourceId.videoId)
        }
        rvHomeYoutube.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvHomeYoutube.adapter = youtubeAdapter

        newsListAdapter = NewsListAdapter { NewsDetailActivity.start(this, it) }
        rvHomeNews.layoutManager = LinearLayoutManager(this)
        rvHomeNews.adapter = newsListAdapter

        contestantAdapter = ContestantAdapter { ContestantActivity.start(this, it) }
        rvHomeContestant.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvHomeContestant.adapter = contestantAdapter

        showAuditionEntry()
        // A registered user sees the result, anyone else logged in goes to the form, and a
        // logged-out user has to log in first.
        btnAudition.setOnClickListener {
            val user = homeViewModel.getUser()
            // An empty list means no stored user; otherwise only the first user is consulted.
            if (user.isEmpty()) {
                showInfoToast("You should login before registering for the audition.")
                LoginActivity.start(this)
            } else if (user[0].isRegistered) {
                AuditionResultActivity.start(this, false)
            } else {
                FormActivity.start(this)
            }
        }
    }

    /**
     * The audition status arrives with the contestant list, so this runs again on each update.
     */
    private fun showAuditionEntry() {
        // Read from preferences each time, so the button follows the latest stored status.
        btnAudition.visibility = if (PreferenceLab.get(this).auditionStatus) View.VISIBLE else View.GONE
    }

    private fun initData() {
        observeResource(homeViewModel.browseHomeSlider) { homeSliderAdapter.updateList(it) }
        // toMutableList hands the adapter a new list, not the one held by the resource.
        observeResource(homeViewModel.browseHomeNews) { newsListAdapter.submitList(it.toMutableList()) }
        observeResource(homeViewModel.browseContestant) {
            contestantAdapter.submitList(it)
            // Called after the contestant list is submitted, so the button reflects the status
            // stored with that update.
            showAuditionEntry()
        }
        // items!! throws if a playlist arrives without items, and null entries are dropped before
        // the adapter sees them.
        observeResource(homeViewModel.youtubePlaylist) { youtubeAdapter.updateList(it.items!!.filterNotNull()) }
        // Called after the observer above is attached, and again on each onCreate, because this
        // source is not lazy; the playlist id and key come from string resources.
        homeViewModel.loadYoutubePlaylist(getString(R.string.youtube_playlist_id), getString(R.string.youtube_api_key))
    }
}
