/*
 * Plays one YouTube video in its own activity. start puts the id under the "videoId" extra, and
 * onCreate reads it back. The video loads only once the player view reports that it is ready.
 */
package com.zalrador.comedychampion.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.zalrador.comedychampion.R

class FullScreenPlayerVideo : AppCompatActivity() {
    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, FullScreenPlayerVideo::class.java)
            intent.putExtra("videoId", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_screen_player)
        // Registering the player view as a lifecycle observer ties the view to this activity's
        // lifecycle events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view)!!)
        val videoId = intent.getStringExtra("videoId")
        findViewById<YouTubePlayerView>(R.id.youtube_player_view)!!.addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The load waits for onReady because the player can only take a video once it is
                // set up, and playback begins at 0 seconds.
                youTubePlayer.loadVideo(videoId!!, 0f)
            }

        })
    }
}
