/*
 * A generic envelope for API replies: T is the payload type held in data, next to status flags, a
 * code, a message, a uniqueId and an optional Meta.
 */
package com.zalrador.comedychampion.data.model

import com.google.gson.annotations.SerializedName

/**
 * The constructor sets only data; every other field starts at the default given here.
 */
class CCApiRespose<T>(data: T?) {

    @SerializedName("auditionStatus")
    var auditionStatus: Boolean = false

    @SerializedName("code")
    var code: Int = 0

    /**
     * Unlike the other flags, isRegistered is nullable, so a missing value can be told apart from
     * false.
     */
    @SerializedName("isRegistered")
    var isRegistered: Boolean? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("status")
    var status: Boolean = false

    @SerializedName("data")
    var data: T? = data

    @SerializedName("uniqueId")
    var uniqueId: String? = null

    @SerializedName("votingStatus")
    var votingStatus: Boolean = false

    @SerializedName("meta")
    var meta: Meta? = null
}
