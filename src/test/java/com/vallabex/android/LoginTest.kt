/*
 * Resolves the app's launcher activity through the package manager instead of naming it, then
 * checks that it is Login and shows its sign-in button and policy links. Tapping the privacy link
 * must open the policy dialog with its title.
 */
package com.vallabex.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun launcherOpensLoginAndPrivacyShowsPolicyDialog() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test if the manifest declares zero or several launcher activities.
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        // The class is loaded by name so the launch uses whatever the manifest declares as
        // launcher.
        val login = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent)
            .setup().get()
        assertEquals("com.vallabex.android.activity.Login", info.name)

        for (id in listOf(R.id.signInBt, R.id.privacyTxt, R.id.termsTxt)) {
            assertTrue(login.findViewById<View>(id).isShown)
        }
        assertEquals("Privacy Policy", login.findViewById<TextView>(R.id.privacyTxt).text.toString())
        assertEquals("Terms of Service", login.findViewById<TextView>(R.id.termsTxt).text.toString())

        login.findViewById<View>(R.id.privacyTxt).performClick()
        // Idling runs any work the click posted to the main thread before the latest dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Privacy Policy", dialog.findViewById<TextView>(R.id.pDialogTitle).text.toString())
    }
}
