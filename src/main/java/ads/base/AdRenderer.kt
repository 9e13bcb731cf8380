package ads.base

import ad.AdContainer
import ads.holder.AdHolder

/** Builds one layout for a partner's native ad and shows it in the presenter's container. */
abstract class AdRenderer(val presenter: BasePresenter, val holder: AdHolder) {
    /**
     * Throws ClassCastException unless the presenter's view is an AdContainer.
     */
    val container: AdContainer get() = presenter.baseView as AdContainer

    abstract fun render()
}
