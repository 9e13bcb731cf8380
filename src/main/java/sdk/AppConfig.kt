package sdk

import android.content.Context
import observers.ValueObservable

/** initTimeout is in seconds (0 = no timeout); gameEngine's value names the game engine, if any. */
class AppConfig(
    context: Context,
    val appId: String,
    val initTimeout: Int = 10,
    val admobEnabled: Boolean = false,
    val facebookEnabled: Boolean = false,
    val mopubEnabled: Boolean = false,
    val privacyConfig: PrivacyConfig = PrivacyConfig(),
    val gameEngine: ValueObservable<String>? = null
) {
    /**
     * applicationContext is kept, so the config never holds an Activity.
     */
    val context: Context = context.applicationContext
}

/**
 * Data class, so copy changes one flag, e.g. copy(isGdprEnabled = true).
 */
data class PrivacyConfig(
    val isCoppaEnabled: Boolean = false,
    val isLocationDisabled: Boolean = false,
    val isGdprEnabled: Boolean = false,
    val isCcpaEnabled: Boolean = false
)
