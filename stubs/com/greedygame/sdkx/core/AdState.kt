// Stand-in for GreedyGame's ad state (not served): only the members this app
// calls. A click is recorded on the ad itself, so clickRecorded is the ad's flag.
package com.greedygame.sdkx.core

import android.os.Parcel
import android.os.Parcelable
import ads.presenter.AdStateCreator
import com.greedygame.core.network.model.responses.Ad
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AdState(
    var ad: Ad?,
    var isValid: Boolean,
    var impressionRecorded: Boolean,
    var isClickable: Boolean,
    clicked: Boolean
) : Parcelable {
    var createdAt = System.currentTimeMillis()
    var ttl = TimeUnit.MINUTES.toMillis(30)
    val clickRecorded: AtomicBoolean? get() = ad?.clickRecorded

    init {
        if (clicked) clickRecorded?.set(true)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ad, flags)
        dest.writeValue(isValid)
        dest.writeValue(impressionRecorded)
        dest.writeValue(isClickable)
        dest.writeValue(clickRecorded?.get() ?: false)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = AdStateCreator()
    }
}
