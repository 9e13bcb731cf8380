/*
 * Holds one redeem response as immutable values. Gson maps each JSON key named in @SerializedName
 * onto the matching final field, and the getters only read those fields back. The constructor
 * rejects null for the five string fields through Kotlin's Intrinsics checks, while status and
 * threshold are plain ints that cannot be null.
 */
package com.vallabex.android.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemSubmitData {
    public RedeemSubmitData(
            String currency,
            String message,
            String showText,
            int status,
            int threshold,
            String userAmount,
            String userCoin
            )
            {
        // Each check throws before any field is assigned and names the offending parameter, so a
        // half-filled object never leaves the constructor.
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(showText, "showText");
        Intrinsics.checkNotNullParameter(userAmount, "userAmount");
        Intrinsics.checkNotNullParameter(userCoin, "userCoin");
        this.currency = currency;
        this.message = message;
        this.showText = showText;
        this.status = status;
        this.threshold = threshold;
        this.userAmount = userAmount;
        this.userCoin = userCoin;
    }
    @SerializedName("currency")
    @Expose
    private final String currency;

    @SerializedName("message")
    @Expose
    private final String message;

    @SerializedName("showText")
    @Expose
    private final String showText;

    @SerializedName("status")
    @Expose
    private final int status;

    @SerializedName("threshold")
    @Expose
    private final int threshold;

    @SerializedName("userAmount")
    @Expose
    private final String userAmount;

    @SerializedName("userCoin")
    @Expose
    private final String userCoin;

    public final String getCurrency() {
        return currency;
    }

    public final String getMessage() {
        return message;
    }

    public final String getShowText() {
        return showText;
    }

    public final int getStatus() {
        return status;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final String getUserAmount() {
        return userAmount;
    }

    public final String getUserCoin() {
        return userCoin;
    }
}
