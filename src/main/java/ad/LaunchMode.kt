/*
 * How the in-app ad page is launched; its name travels in the start intent.
 */
package ad

enum class LaunchMode { INTERSTITIAL, APP_OPEN, NATIVE }
