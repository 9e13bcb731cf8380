/*
 * A video banner item with nullable fields; id defaults to 0, and duration and view counts are
 * kept as strings.
 */
package com.vallabex.android.data

data class VideoBannerData constructor(
    val id: Long?= 0,
    val title: String?="",
    val videoThumbnail: String?="",
    val videoUrl: String?="",
    val videoDuration: String?="",
    val totalViews: String?="",
    val creatorDp: String?="",
)
