package com.zalrador.comedychampion.data.model

/**
 * YoutubePlaylistModel.pageInfo; the app reads none of its members.
 */
class PageInfo
