/*
 * Checks the Invite screen for a signed-in user: the referral link it loads, copying that link to
 * the clipboard and sharing it through a chooser. Each button is clicked in turn on the same
 * activity, and the link text read after loading is the expected value for both the copy and the
 * share.
 */
package com.vallabex.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.vallabex.android.activity.Invite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @Before
    fun start() {
        TestBackend.signIn(RuntimeEnvironment.getApplication())
    }

    @Test
    fun showsLinkCopiesAndShares() {
        val invite = Robolectric.buildActivity(Invite::class.java).setup().get()
        val link = invite.findViewById<TextView>(R.id.referUrlTxt)
        // The checks below wait on await until the link has text.
        TestBackend.await { link.text.isNotEmpty() }
        assertTrue(link.text.startsWith("https://example.com/invite?referrer="))
        assertTrue(invite.findViewById<View>(R.id.mainCon).isShown)

        invite.findViewById<View>(R.id.copyBt).performClick()
        val clipboard = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must equal the shown link exactly.
        assertEquals(link.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast())

        invite.findViewById<View>(R.id.shareBt).performClick()
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the share intent in EXTRA_INTENT; the share text may have text
        // before the link but must end with it.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link.text.toString()))
    }
}
