/*
 * Slider entry that Gson parses from JSON and Room keeps in slider_videos, one row per id.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Only title and url are nullable; image, createdAt and dateString are declared non-null.
 */
@Entity(tableName = "slider_videos")
data class HomeSliderModel(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("dateString")
    val dateString: String
)
