/*
 * Contestant record that Gson fills from the server's JSON and Room stores in top_contestant, one
 * row per id; @Parcelize lets it travel in a Bundle or Intent.
 */
package com.zalrador.comedychampion.data.model

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson matches each key exactly as written, and only is_saved and vote_count set their own column
 * names, so renaming any other property also renames its Room column.
 */
@Parcelize
@Entity(tableName = "top_contestant")
data class ContestantModel(
    @SerializedName("address")
    val address: String,
    @SerializedName("coverPicture")
    val coverPicture: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("is_saved")
    @ColumnInfo(name = "is_saved")
    val isSaved: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("profilePicutre")
    val profilePicutre: String,
    @SerializedName("unqiueId")
    val unqiueId: String,
    @SerializedName("vote_count")
    @ColumnInfo(name = "vote_count")
    val voteCount: Int,
    @SerializedName("winner")
    val winner: Boolean
) : Parcelable
