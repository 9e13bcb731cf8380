// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adrequest.AdKind;
import callbacks.QueryCallback;

/** A query-info request for an ad kind; here it completes at once and calls nothing back. */
public final class zzbsk {
    public zzbsk(Context context, AdKind kind, Object payload) {
    }

    public void zzb(QueryCallback callback) {
    }
}
