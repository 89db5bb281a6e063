/*
 * Declares the one YouTube call the app makes, a GET of playlistItems with part, playlistId and
 * key as query parameters, and builds a client for it that parses replies with Gson.
 */
package com.zalrador.comedychampion.ui.home

import com.zalrador.comedychampion.data.model.YoutubePlaylistModel
import com.zalrador.comedychampion.data.remote.ApiEndPoint

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The YouTube Data API, which lives apart from the show's own API and so has its own base URL.
 */
interface YoutubeApi {

    @GET("playlistItems")
    fun playlistItems(
        @Query("part") part: String,
        @Query("playlistId") playlistId: String,
        @Query("key") key: String
    ): Call<YoutubePlaylistModel>

    companion object {
        // Each call builds a new Retrofit with the default client, not one shared with the rest of
        // the app.
        fun create(): YoutubeApi = Retrofit.Builder()
            .baseUrl(ApiEndPoint.YOUTUBE_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YoutubeApi::class.java)
    }
}
