// Stand-in for GreedyGame's unit configuration (not served): only the members this app calls.
package com.greedygame.core.ad.models

import android.os.Parcel
import android.os.Parcelable

class UnitConfig(val unitId: String) : Parcelable {
    val measurements = Measurements()

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(unitId)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UnitConfig> {
            override fun createFromParcel(p: Parcel) = UnitConfig(p.readString() ?: "")
            override fun newArray(size: Int): Array<UnitConfig?> = arrayOfNulls(size)
        }
    }
}

class Measurements {
    var timeToImpression: Long = -1
}
