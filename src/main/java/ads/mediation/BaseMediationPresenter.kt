/*
 * Base for partner presenters that build an ad view from the presenter's holder and ad, and pass
 * clicks on to the container.
 */
package ads.mediation

import ad.AdContainer
import ads.base.BasePresenter
import ads.holder.AdHolder
import android.app.Activity
import android.view.View
import com.greedygame.core.network.model.responses.Ad

/** Builds a partner's ad view for the activity that shows the presenter's container. */
abstract class BaseMediationPresenter(val presenter: BasePresenter, adHolder: AdHolder?, ad: Ad?) {
    /**
     * A null holder throws IllegalArgumentException here; a null ad falls back to Ad.EMPTY.
     */
    val adHolder: AdHolder = requireNotNull(adHolder) { "A mediated ad needs its holder" }
    val ad: Ad = ad ?: Ad.EMPTY
    val activity: Activity get() = (presenter.baseView as View).context as Activity

    abstract fun createView(): View?

    fun onAdClicked() {
        (presenter.baseView as? AdContainer)?.onAdClicked()
    }
}
