/*
 * Holds the show's about text, two phone contacts, two emails, an image and a website, parsed from
 * JSON by Gson and stored as a row of the Room about_show table.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * id is the primary key and has no SerializedName, so Gson maps it from a JSON field named id.
 */
@Entity(tableName = "about_show")
data class AboutShowModel (
    @SerializedName("about_show")
    val  aboutShow: String,

    @SerializedName("contact")
    val contact: String,

    @SerializedName("contact1")
    val contact1: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("email1")
    val email1: String,

    @SerializedName("image")
    val image :String,

    @SerializedName("website")
    val website: String,
    @PrimaryKey
    var id: Int

)
