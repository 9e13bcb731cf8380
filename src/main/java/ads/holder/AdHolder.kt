package ads.holder

import com.greedygame.core.network.model.responses.NativeMediatedAsset
import com.greedygame.core.network.model.responses.Partner

/** A partner's loaded ad object (a view or a native ad; none for server-to-server ads) with its asset and partner. */
class AdHolder(val adObject: Any?, val asset: NativeMediatedAsset?, val partner: Partner?)
