package callback;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.activity.Redeem;
import com.vallabex.android.activity.ShopDetails;

/**
 * Hands a loaded native ad to the screen that asked for it: kind 0 OfferDetails, 1 Redeem,
 * 2 ShopDetails. A screen that is already finishing gets nothing.
 */
public final class NativeAdListener implements com.facebook.ads.NativeAdListener {

    public final Activity activity;
    public final int kind;

    public NativeAdListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // A finishing screen can no longer show the ad, so the loaded ad is dropped rather than
        // bound.
        if (activity.isFinishing()) {
            return;
        }
        NativeAd nativeAd = (NativeAd) ad;
        // Any kind other than 0 or 1 is treated as ShopDetails, and the cast throws
        // ClassCastException if the activity is not one.
        switch (kind) {
            case 0:
                ((OfferDetails) activity).bindNativeAd(nativeAd);
                return;
            case 1:
                ((Redeem) activity).bindNativeAd(nativeAd);
                return;
            default:
                ((ShopDetails) activity).bindNativeAd(nativeAd);
        }
    }
}
