package ads.presenter

import com.greedygame.core.network.model.responses.Partner
import com.greedygame.sdkx.core.AdState
import models.AdError

enum class LoadState { NONE, LOADING, SUCCESS, FAILED }

class DestroyedEvent

/** Told how the unit's init request ended. */
interface AdLoadListener {
    fun onAdLoaded(adState: AdState)

    fun onAdLoadFailed(error: AdError)
}

/** What is known of a served ad: its unit. */
class AdMeta(val unitId: String)

/**
 * Lowercased with the type to build the UII click signal name.
 */
enum class EngagementSource { UNIT }

enum class EngagementType { UII, EXTERNAL }

enum class AdSDK {
    S2S, ADMOB, MOPUB, FACEBOOK, BRAND;

    companion object {
        /** By the partner's name, e.g. "admob"; null for an unknown partner. */
        @JvmStatic
        fun from(partner: Partner?): AdSDK? = values().firstOrNull { it.name.equals(partner?.name, ignoreCase = true) }
    }
}

enum class PartnerType {
    S2S_BANNER, S2S_INTERSTITIAL;

    companion object {
        /** A server-to-server partner's kind by its type, banner or interstitial; null for any other partner. */
        @JvmStatic
        fun fromPartner(partner: Partner?): PartnerType? = when {
            // Only S2S partners have a kind; the type itself is matched case-sensitively.
            AdSDK.from(partner) != AdSDK.S2S -> null
            partner?.type == "banner" -> S2S_BANNER
            partner?.type == "interstitial" -> S2S_INTERSTITIAL
            else -> null
        }
    }
}
