/*
 * Sponsor record that Gson parses and Room stores in the sponsors table, keyed by id; it has
 * postedAt where the other models have createdAt.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "sponsors")
data class SponsorModel(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("about")
    val about: String,
    @SerializedName("postedAt")
    val postedAt: String,
    @SerializedName("dateString")
    val dateString: String
)
