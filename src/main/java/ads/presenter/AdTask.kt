package ads.presenter

import ads.holder.AdHolder
import com.greedygame.core.network.model.responses.Ad

/** Loads the holder's ad into the base view. */
abstract class AdTask(open val baseView: BaseView) {
    /**
     * Set by whoever builds the task before loadAd runs.
     */
    var holder: AdHolder? = null
    var ad: Ad? = null

    abstract fun loadAd()
}
