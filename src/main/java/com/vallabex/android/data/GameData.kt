/*
 * Models a game listing response for Gson: a status code and message beside two lists, one of
 * playable games and one of slider entries. Each entry is a nested data class whose properties
 * take their JSON keys from @SerializedName, and @Expose keeps every field in play when Gson
 * serializes only exposed fields.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameData (
    @SerializedName("gamePlay")
    @Expose
    val gamePlay: List<GamePlay>,
    @SerializedName("gameSlider")
    @Expose
    val gameSlider: List<GameSlider>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: Int
){
        data class GameSlider (
            @SerializedName("game_url")
            @Expose
            val gameUrl: String,
            @SerializedName("img_url")
            @Expose
            val imgUrl: String,
            @SerializedName("video_url")
            @Expose
            val videoUrl: String
        )
        /**
         * The amount arrives as text under game_amt, so any arithmetic on it needs a parse first.
         */
        data class GamePlay (
            @SerializedName("game_url")
            @Expose
            val gameUrl: String,
            @SerializedName("img_url")
            @Expose
            val imgUrl: String,
            @SerializedName("name")
            @Expose
            val name: String,
            @SerializedName("category")
            @Expose
            val category: String,
            @SerializedName("game_amt")
            @Expose
            val gameAmount: String
        )
}
