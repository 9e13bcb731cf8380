/*
 * Reports the device display's density and its pixel width and height, reading system resources
 * afresh on every property access.
 */
package display

import android.content.res.Resources

object ScreenInfo {
    val density: Float get() = Resources.getSystem().displayMetrics.density
    val width: Int get() = Resources.getSystem().displayMetrics.widthPixels
    val height: Int get() = Resources.getSystem().displayMetrics.heightPixels
}
