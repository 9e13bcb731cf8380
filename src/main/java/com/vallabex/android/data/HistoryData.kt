/*
 * Models a history response for Gson: a status code and message plus two lists, transactions and
 * redeem entries, each a nested data class bound to JSON keys by @SerializedName. Unlike its
 * nested types, the outer class is not a data class, so two instances compare by identity.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HistoryData (
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("reedemList")
    @Expose
    val redeemList: List<Redeem>,
    @SerializedName("status")
    @Expose
    val status: Int,
    @SerializedName("transactions")
    @Expose
    val transactions: List<Transaction>
){
    data class Transaction (
        @SerializedName("amount")
        @Expose
        val amount: String,
        @SerializedName("id")
        @Expose
        val id: Int,
        @SerializedName("transDate")
        @Expose
        val transDate: String,
        @SerializedName("transName")
        @Expose
        val transName: String,
        @SerializedName("transTime")
        @Expose
        val transTime: String,
        @SerializedName("status")
        @Expose
        val status: String ?= ""
    )

    data class Redeem (
        @SerializedName("date")
        @Expose
        val date: String,
        @SerializedName("id")
        @Expose
        val id: Int,
        @SerializedName("shortTxt")
        @Expose
        val shortTxt: String,
        @SerializedName("title")
        @Expose
        val title: String,
        @SerializedName("status")
        @Expose
        val status: String
    )
}
