package com.vallabex.android

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.vallabex.android.activity.Home
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.RegisterRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** One backend replacement per test JVM, the app pointed at it, and a signed-up session. */
object TestBackend {
    /**
     * Lazy, so the first use starts the one server and sets both properties.
     */
    val server: BackendServer by lazy {
        // Retrofit delivers on the main thread only on Android's VM, as a device does.
        System.setProperty("java.vm.name", "Dalvik")
        BackendServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }

    /** Signs a new user up and stores the session as registration does; answers the coins. */
    fun signIn(context: Context, googleId: String = "g" + System.nanoTime()): String {
        // Touched first so the properties are set before ApiClient.api is used.
        server
        val body = ApiClient.api.registerUser(RegisterRequest("d", "", "m", "Google", googleId, "t",
            "$googleId@example.com", "Tester", "", "", "1.5", "5", "", "", "")).execute().body()!!
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("userId", body.userId).putString("securityToken", body.securityToken).commit()
        return body.userCoin
    }

    /** Opens Home for a signed-in user, taps the bottom tab itemId; answers Home and the tab's fragment. */
    fun openTab(itemId: Int): Pair<ActivityController<Home>, Fragment> {
        val app = RuntimeEnvironment.getApplication()
        // A fresh googleId on each call gives every test its own user and coins.
        signIn(app)
        val home = Robolectric.buildActivity(Home::class.java, Intent(app, Home::class.java)).setup()
        home.get().findViewById<android.view.View>(itemId).performClick()
        idle()
        // Throws if the tab gave no navigation fragment.
        return home to home.get().supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (answers arrive from OkHttp's threads). */
    fun await(condition: () -> Boolean) {
        // 200 tries 20 ms apart: about 4 seconds before failing.
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }
}
