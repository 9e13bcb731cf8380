/*
 * Supplies app and device facts by key: app label, version code, package name, manufacturer,
 * model, OS release, API level and default locale.
 */
package sdk

import android.os.Build
import java.util.Locale

/** The app and device facts an init request sends, by key; keys it does not know give null. */
class SDKHelper(val appConfig: AppConfig) {
    val privacyConfig: PrivacyConfig get() = appConfig.privacyConfig

    /**
     * Built on the first getParam call and reused after that, so later changes such as the default
     * locale are not seen.
     */
    private val params: Map<String, String> by lazy {
        val context = appConfig.context
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val versionCode = pm.getPackageInfo(context.packageName, 0).versionCode
        mapOf(
            "appn" to context.applicationInfo.loadLabel(pm).toString(),
            "appv" to versionCode.toString(),
            "bundle" to context.packageName,
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "os_ver" to Build.VERSION.RELEASE,
            "api_level" to Build.VERSION.SDK_INT.toString(),
            "locale" to Locale.getDefault().toString()
        )
    }

    /**
     * A key outside the map, or in another case such as "Model", returns null.
     */
    fun getParam(key: String): String? = params[key]
}
