/*
 * Selfie frame record that Gson parses from JSON and Room keeps in selfie_frame, one row per id.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Kotlin types, so code that builds a row must supply every value.
 */
@Entity(tableName = "selfie_frame")
data class SelfieFrameModel(
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("dateString")
    val dateString: String,
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("hashTags")
    val hashTags: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("url")
    val url: String
)
