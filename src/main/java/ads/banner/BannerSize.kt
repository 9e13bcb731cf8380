package ads.banner

import display.ScreenInfo

/** A banner's size in dp; width() and height() give pixels. */
data class BannerSize(val widthDp: Float, val heightDp: Float) {
    /**
     * Example: 320 dp at density 2 gives 640 px. INVALID gives negative pixels.
     */
    fun width() = widthDp * ScreenInfo.density

    fun height() = heightDp * ScreenInfo.density

    companion object {
        @JvmField val INVALID = BannerSize(-1f, -1f)
    }
}
