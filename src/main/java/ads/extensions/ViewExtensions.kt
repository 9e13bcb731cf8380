package ads.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Moves the view from any parent it has into the frame. */
fun View.attachView(frame: FrameLayout, params: FrameLayout.LayoutParams) {
    (parent as? ViewGroup)?.removeView(this)
    // addView throws IllegalStateException for a view that still has a parent, hence the removal
    // above.
    frame.addView(this, params)
}
