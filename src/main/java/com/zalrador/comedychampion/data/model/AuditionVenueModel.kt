/*
 * Describes an audition venue: place, phone, a date both as a Long and as display text, and
 * coordinates as strings. Instances come from JSON, are stored in the auditionvenue table and can
 * be passed through Bundles or Intents.
 */
package com.zalrador.comedychampion.data.model

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so a new constructor field
 * is carried without extra code; latitude and longitude stay strings and need parsing before
 * numeric use.
 */
@Parcelize
@Entity(tableName = "auditionvenue")
data class AuditionVenueModel(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("location")
    val location: String,
    @SerializedName("venue")
    val venue: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("date")
    val date: Long,
    @SerializedName("dateString")
    val dateString: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String

) : Parcelable
