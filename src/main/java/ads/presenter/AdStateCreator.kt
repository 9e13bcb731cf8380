package ads.presenter

import android.os.Parcel
import android.os.Parcelable
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.sdkx.core.d_2

class AdStateCreator : Parcelable.Creator<d_2> {
    override fun createFromParcel(parcel: Parcel): d_2 {
        // A missing Ad falls back to Ad.q, so the first argument is never null.
        val ad = parcel.readParcelable<Ad>(Ad::class.java.classLoader) ?: Ad.q
        // The four flags must be read in the same order they were written, and each value must be
        // a Boolean or the cast throws.
        return d_2(
            ad,
            parcel.readValue(null) as Boolean,
            parcel.readValue(null) as Boolean,
            parcel.readValue(null) as Boolean,
            parcel.readValue(null) as Boolean
        )
    }

    override fun newArray(size: Int): Array<d_2?> = arrayOfNulls(size)
}
