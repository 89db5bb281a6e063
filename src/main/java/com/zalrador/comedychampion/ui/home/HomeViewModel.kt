/*
 * Supplies the home screen's data: three lazily read repository streams for slider, news and
 * contestants, plus a YouTube playlist fetched straight from the YouTube Data API into
 * youtubePlaylist. loadYoutubePlaylist first sets a loading state, then replaces it with success
 * or error when Retrofit calls back. getUser and logoutUser pass straight to the repository.
 */
package com.zalrador.comedychampion.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalrador.comedychampion.data.DataRepository
import com.zalrador.comedychampion.data.model.ContestantModel
import com.zalrador.comedychampion.data.model.HomeSliderModel
import com.zalrador.comedychampion.data.model.NewsModel
import com.zalrador.comedychampion.data.model.Resource
import com.zalrador.comedychampion.data.model.UserModel
import com.zalrador.comedychampion.data.model.YoutubePlaylistModel
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class HomeViewModel : ViewModel() {

    @Inject
    lateinit var repository: DataRepository

    /**
     * Lazy, because the repository is injected only after create() has built the view model.
     */
    val browseHomeSlider: LiveData<Resource<List<HomeSliderModel>>> by lazy { repository.browseHomeSlider() }

    val browseHomeNews: LiveData<Resource<List<NewsModel>>> by lazy { repository.browseHomeNews() }

    val browseContestant: LiveData<Resource<List<ContestantModel>>> by lazy { repository.browseContestant() }

    /**
     * Mutable so the callbacks can set it; it holds nothing until loadYoutubePlaylist runs.
     */
    val youtubePlaylist = MutableLiveData<Resource<YoutubePlaylistModel>>()

    fun loadYoutubePlaylist(playlistId: String, apiKey: String) {
        youtubePlaylist.value = Resource.loading(null)
        // A new YoutubeApi is built on every call; the "snippet" part is what carries the
        // resourceId the home screen reads.
        YoutubeApi.create().playlistItems("snippet", playlistId, apiKey)
            .enqueue(object : Callback<YoutubePlaylistModel> {
                override fun onResponse(call: Call<YoutubePlaylistModel>, response: Response<YoutubePlaylistModel>) {
                    // Retrofit on Android calls back on the main thread, so value can be set
                    // directly; a success may still carry a null body.
                    youtubePlaylist.value = if (response.isSuccessful) Resource.success(response.body())
                    else Resource.error(HttpException(response), null)
                }

                override fun onFailure(call: Call<YoutubePlaylistModel>, t: Throwable) {
                    // Network and parsing failures end here, and the earlier data is not kept.
                    youtubePlaylist.value = Resource.error(t, null)
                }
            })
    }

    fun getUser(): List<UserModel> = repository.getCurrentUser()

    fun logoutUser() = repository.logoutUser()

    companion object {
        fun create(activity: FragmentActivity): HomeViewModel =
            ViewModelProviders.of(activity).get(HomeViewModel::class.java)
    }
}
