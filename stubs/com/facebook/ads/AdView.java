// Stand-in for the Facebook Audience Network SDK (not served): only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: a real view that shows a placeholder label once loaded, and is emptied by destroy(). */
public class AdView extends FrameLayout {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    /**
     * Fills at once; Audience Network loads a banner asynchronously.
     */
    public void loadAd() {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Sponsored placeholder");
        label.setGravity(Gravity.CENTER);
        int height = (int) (size.getHeight() * getResources().getDisplayMetrics().density);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void destroy() {
        removeAllViews();
    }
}
