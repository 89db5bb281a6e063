/*
 * Gson target for a playlist response; items may be absent or hold null entries, and Gson does not
 * enforce the non-null type of pageInfo.
 */
package com.zalrador.comedychampion.data.model

import com.google.gson.annotations.SerializedName

data class YoutubePlaylistModel(

	@field:SerializedName("kind")
	val kind: String = "",

	@field:SerializedName("pageInfo")
	val pageInfo: PageInfo,

	@field:SerializedName("etag")
	val etag: String = "",

	@field:SerializedName("items")
	val items: List<ItemsItem?>?
)
