/*
 * Models a Gson-mapped response with a status code, a message and an invite URL, plus a list of
 * videos, each holding artist details, like, comment and share counts and its own nested comments.
 * Keys come from @SerializedName, so property names can differ from the JSON: videoId is read from
 * "id" and videoUrl from "video_url".
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShortData(

    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("inviteTextUrl")
    val inviteTextUrl: String,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("videoList")
    val videoList: List<Video>
) {
    /**
     * Of all Video fields, only liked is nullable, and it defaults to false when the constructor
     * is called without it.
     */
    data class Video(
        @Expose
        @SerializedName("id")
        val videoId: Long,
        @Expose
        @SerializedName("artistProfile")
        val artistProfile: String,
        @Expose
        @SerializedName("artistName")
        val artistName: String,
        @Expose
        @SerializedName("commentList")
        val commentList: List<Comment>,
        @Expose
        @SerializedName("liked")
        val liked: Boolean? = false,
        @Expose
        @SerializedName("likeCount")
        val likeCount: Long,
        @Expose
        @SerializedName("commentCount")
        val commentCount: Long,
        @Expose
        @SerializedName("shareCount")
        val shareCount: Long,
        @Expose
        @SerializedName("video_url")
        val videoUrl: String,
        @Expose
        @SerializedName("description")
        val description: String
    ) {
        data class Comment(
            @Expose
            @SerializedName("comment")
            val comment: String,
            @Expose
            @SerializedName("commenterName")
            val commenterName: String
        )
    }
}
