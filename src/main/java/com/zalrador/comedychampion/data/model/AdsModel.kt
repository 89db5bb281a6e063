/*
 * Describes one advertisement, with its banner image, target URL and creation time, parsed from
 * JSON and kept in the Room ads table.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The JSON id is also the Room primary key, so two ads with the same id cannot be stored as
 * separate rows.
 */
@Entity(tableName = "ads")
data class AdsModel(
    @SerializedName("bannerImage")
    val bannerImage: String,
    @SerializedName("createdAt")
    val createdAt: Int,
    @SerializedName("dateString")
    val dateString: String,
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
