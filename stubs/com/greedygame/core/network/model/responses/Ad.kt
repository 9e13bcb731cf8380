// Stand-in for GreedyGame's ad model (not served): only the members this app calls.
package com.greedygame.core.network.model.responses

import android.os.Parcel
import android.os.Parcelable
import ads.model.AdFormat
import com.greedygame.core.network.AdServer
import java.util.concurrent.atomic.AtomicBoolean

class Ad(
    val sessionId: String? = null,
    val campaignId: String? = null,
    val partner: Partner? = null,
    val nativeMediatedAsset: NativeMediatedAsset? = null,
    val formatConfig: FormatConfig? = null,
    val openExternal: Boolean = false,
    val engagementUrl: String? = null,
    val impressionTrackers: List<String>? = null,
    val nativeMeta: NativeMeta = NativeMeta()
) : Parcelable {
    val clickRecorded = AtomicBoolean(false)

    fun recordClick(notify: Boolean, loadStartTime: Long) {
        clickRecorded.set(true)
        AdServer.send("click", "$sessionId notify=$notify since=$loadStartTime")
    }

    fun onDuplicateClick() {
        AdServer.send("duplicate_click", sessionId ?: "")
    }

    fun fireClickTrackers() {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(campaignId)
        dest.writeString(partner?.name)
        dest.writeString(partner?.type)
        dest.writeString(partner?.size)
        dest.writeString(engagementUrl)
        dest.writeInt(if (openExternal) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val EMPTY = Ad()

        @JvmField val CREATOR = object : Parcelable.Creator<Ad> {
            override fun createFromParcel(p: Parcel): Ad {
                val sessionId = p.readString()
                val campaignId = p.readString()
                val partner = Partner(p.readString(), p.readString(), p.readString())
                return Ad(sessionId, campaignId, partner, engagementUrl = p.readString(), openExternal = p.readInt() == 1)
            }

            override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
        }
    }
}

/** name: admob, mopub, facebook, brand or s2s; type: banner or interstitial; size: the banner size, e.g. 320x50. */
class Partner(val name: String?, val type: String? = null, val size: String? = null)

class NativeMediatedAsset(val html: String? = null)

class NativeMeta(private val templateVersion: String? = null) {
    fun getTemplateVersion() = templateVersion
}

class FormatConfig(val format: AdFormat?)
