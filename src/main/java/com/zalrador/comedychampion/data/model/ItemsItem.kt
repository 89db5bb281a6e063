/*
 * Gson classes that follow the JSON nesting from item to snippet, then to thumbnails and
 * resourceId, keeping only the high and medium thumbnail URLs and the video id; other fields in
 * the JSON are skipped.
 */
package com.zalrador.comedychampion.data.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a YouTube Data API playlistItems response.
 */
data class ItemsItem(

	@field:SerializedName("snippet")
	val snippet: Snippet
)

data class Snippet(

	@field:SerializedName("thumbnails")
	val thumbnails: Thumbnails,

	@field:SerializedName("resourceId")
	val resourceId: ResourceId
)

data class Thumbnails(

	@field:SerializedName("high")
	val high: Thumbnail,

	@field:SerializedName("medium")
	val medium: Thumbnail
)

data class Thumbnail(

	@field:SerializedName("url")
	val url: String
)

data class ResourceId(

	@field:SerializedName("videoId")
	val videoId: String
)
