// Stand-in for Google Mobile Ads' entry point (not served): initialising ends at once.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) = listener()

    @JvmStatic
    fun getVersion() = VersionInfo(22, 5, 0)
}
