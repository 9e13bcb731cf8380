/*
 * Tells whether a container was built to show native ads.
 */
package ads.util

import ad.AdContainer

object AdUtils {
    fun isNativeContainer(container: AdContainer) = container.isNative
}
