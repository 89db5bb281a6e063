// Stand-in for the video picker of the com.vincent.filepicker library, which no registry here
// serves: a plain list of the device's videos (MediaStore). Each tap adds one; at "MaxNumber" picks,
// or on Back, the picks go back as the "ResultPickVideo" list.
package com.vincent.filepicker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.ListView

import com.vincent.filepicker.filter.entity.VideoFile

class VideoPickActivity : Activity() {

    private val picked = ArrayList<VideoFile>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val max = intent.getIntExtra("MaxNumber", 1)
        val videos = ArrayList<VideoFile>()
        val columns = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION
        )
        contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)?.use {
            while (it.moveToNext()) videos.add(VideoFile(it.getString(0), it.getString(1), it.getLong(2)))
        }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, videos.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            if (picked.size < max) picked.add(videos[position])
            if (picked.size >= max) finish()
        }
        setContentView(list)
    }

    override fun finish() {
        if (picked.isNotEmpty()) {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("ResultPickVideo", picked))
        }
        super.finish()
    }
}
