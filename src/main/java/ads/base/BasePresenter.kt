package ads.base

import ads.holder.AdHolder
import ads.presenter.BaseView
import com.greedygame.core.network.model.responses.Ad

/** Renders the holder's ad into its view. */
abstract class BasePresenter(open val baseView: BaseView) {
    /**
     * Both are set by whoever builds the presenter, before render runs.
     */
    var adHolder: AdHolder? = null
    var ad: Ad? = null

    abstract fun render()
}
