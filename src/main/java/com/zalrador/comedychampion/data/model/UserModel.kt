/*
 * Signed-in user that Gson parses and Room stores in the user table, keyed by id, with accessToken
 * and tokenType in the same row; @Parcelize lets it pass in a Bundle or Intent.
 */
package com.zalrador.comedychampion.data.model

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Profile fields are var so they can be edited in place, while id, email and the token fields stay
 * fixed; equals and hashCode cover the vars too.
 */
@Parcelize
@Entity(tableName = "user")
data class UserModel(
    @SerializedName("about")
    var about: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("dob")
    var dob: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("loginPortal")
    var loginPortal: String?,
    @SerializedName("uniqueId")
    var uniqueId: String?,
    @SerializedName("isRegistered")
    var isRegistered: Boolean
) : Parcelable
