package ads.parsing

import ads.banner.BannerSize

object SizeParser {
    /**
     * Spaces around the numbers and either x or X are allowed; only digits, so no sign or
     * decimals.
     */
    private val size = Regex("""\s*(\d+)\s*[xX]\s*(\d+)\s*""")

    /** "320x50" gives 320 by 50 dp; anything else, or a zero side, gives INVALID. */
    fun parse(text: String?): BannerSize {
        val match = text?.let { size.matchEntire(it) } ?: return BannerSize.INVALID
        val width = match.groupValues[1].toFloat()
        val height = match.groupValues[2].toFloat()
        // Example: " 300 X 250 " gives 300 by 250; "0x50" gives INVALID.
        return if (width > 0 && height > 0) BannerSize(width, height) else BannerSize.INVALID
    }
}
