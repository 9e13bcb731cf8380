package callback;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a detail screen. kind names the screen (0 OfferDetails, 1 Redeem,
 * 3 ShopDetails); every kind closes it.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the screen for every kind.
        activity.finish();
    }
}
