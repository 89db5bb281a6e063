/*
 * One notification, parsed from JSON by Gson under the serialized names and stored by Room in the
 * user_notification table with id as primary key; only image may be null.
 */
package com.zalrador.comedychampion.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "user_notification")
data class UserNotificationModel(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("date")
    val date: String
)
