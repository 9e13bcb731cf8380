package common

import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 * Gives the library's compile-time constant, not the version installed on the device.
 */
object PlayServicesInfo {
    /** The Play services client version this app is built with. */
    val VERSION_CODE: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
