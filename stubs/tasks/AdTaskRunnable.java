// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package tasks;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbsk;

import adrequest.AdKind;
import adrequest.AdRequestData;
import callbacks.QueryCallback;

/** A query-info request run on an executor. */
public final class AdTaskRunnable implements Runnable {
    private final Context context;
    private final AdKind kind;
    private final AdRequestData request;
    private final QueryCallback callback;

    public AdTaskRunnable(Context context, AdKind kind, AdRequestData request, QueryCallback callback, int type, int flags) {
        this.context = context;
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new zzbsk(context, kind, request.payload).zzb(callback);
    }
}
