package requests

import ads.presenter.InitRequestCallback
import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.models.core.BidModel

/** What an init request is built from; an empty prevSessionId means no previous session. */
class InitRequestBuilder {
    var isManual = false
    var bidModel: BidModel? = null
    /**
     * execute needs this set; a null callback throws there before anything is posted.
     */
    var callback: InitRequestCallback? = null
    var unitConfig: UnitConfig? = null
    var prevSessionId = ""
}
