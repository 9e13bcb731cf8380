// Stand-in for Google Mobile Ads' native ad (not served): only the members this app calls.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

class NativeAd(val headline: String?, val body: String?, val image: Drawable? = null, val videoUri: Uri? = null)
