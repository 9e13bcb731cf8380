package ad

import ads.extensions.attachView
import ads.presenter.BaseAdUnitController
import ads.presenter.BaseView
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import logging.Logger

/** The view a unit's ad is shown in; when no ad can be shown it shows the fallback view, if any. */
class AdContainer @JvmOverloads constructor(context: Context, val isNative: Boolean = false) : FrameLayout(context), BaseView {
    var fallback: View? = null
    var controller: BaseAdUnitController? = null

    /**
     * Clearing first means the container only ever holds one ad view, and the view is centred at
     * its own size.
     */
    fun show(view: View) {
        removeAllViews()
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        view.attachView(this, params)
    }

    fun onAdClicked() {
        controller?.onClick()
    }

    /**
     * With no fallback set, the container is left empty.
     */
    fun onAdFailed() {
        Logger.debug("AdContainer", "Ad could not be shown, showing the fallback")
        showFallback()
    }

    fun showFallback() {
        // Clears the container even when there is no fallback, so a failed ad is never left
        // showing.
        removeAllViews()
        fallback?.let { show(it) }
    }
}
