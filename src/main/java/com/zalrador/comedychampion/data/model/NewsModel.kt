/*
 * News item that Gson parses and Room stores in home_news, keyed by id; @Parcelize makes it
 * Parcelable so it can be passed in a Bundle or Intent.
 */
package com.zalrador.comedychampion.data.model

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "home_news")
data class NewsModel(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("publishDate")
    val publishDate: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("shortDescription")
    val shortDescription: String
) : Parcelable
