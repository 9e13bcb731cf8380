/*
 * A VideoView that overrides its measured size with the specs its parent offers, so it fills that
 * space rather than keeping the video's aspect ratio.
 */
package com.vallabex.android.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int i, int heightMeasureSpec) {
        super.onMeasure(i, heightMeasureSpec);
        // This replaces the size that super just computed from the video.
        setMeasuredDimension(i, heightMeasureSpec);
    }
}
