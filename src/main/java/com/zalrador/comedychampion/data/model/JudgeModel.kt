/*
 * Judge record that Gson parses and Room stores in the judges table, keyed by id.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Only fbLink and instaLink may be null, and createdAt is a String here, unlike the Long used in
 * HomeSliderModel and SelfieFrameModel.
 */
@Entity(tableName = "judges")
data class JudgeModel(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("about")
    val about: String,
    @SerializedName("fbLink")
    val fbLink: String?,
    @SerializedName("instaLink")
    val instaLink: String?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("dateString")
    val dateString: String
)
