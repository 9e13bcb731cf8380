package ads.presenter

import android.os.Parcel
import android.os.Parcelable
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.sdkx.core.AdState

class AdStateCreator : Parcelable.Creator<AdState> {
    override fun createFromParcel(parcel: Parcel): AdState {
        // A missing Ad falls back to Ad.EMPTY, so the first argument is never null.
        val ad = parcel.readParcelable<Ad>(Ad::class.java.classLoader) ?: Ad.EMPTY
        // The four flags must be read in the same order they were written, and each value must be
        // a Boolean or the cast throws.
        return AdState(
            ad,
            parcel.readValue(null) as Boolean,
            parcel.readValue(null) as Boolean,
            parcel.readValue(null) as Boolean,
            parcel.readValue(null) as Boolean
        )
    }

    override fun newArray(size: Int): Array<AdState?> = arrayOfNulls(size)
}
