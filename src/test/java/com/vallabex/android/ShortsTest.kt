/*
 * Opens Home's Shorts tab through TestBackend.openTab and, before each test, awaits the fragment's
 * videoPlayer. One test compares the first video's texts and media uri with the catalogue data,
 * then pauses Home to stop playback. The other drives the report dialog's radio list and reads
 * what the backend server recorded, through reflection on its private reports field.
 */
package com.vallabex.android

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import android.widget.TextView
import backend.BackendServer
import com.google.gson.JsonObject
import com.vallabex.android.activity.Home
import com.vallabex.android.fragment.Shorts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShortsTest {
    private lateinit var home: ActivityController<Home>
    private lateinit var shorts: Shorts
    private fun text(id: Int) = shorts.requireView().findViewById<TextView>(id).text.toString()

    @Before
    fun start() {
        TestBackend.openTab(R.id.shorts).let { home = it.first; shorts = it.second as Shorts }
        // Tests use videoPlayer directly, so await holds setup until it is non-null.
        TestBackend.await { shorts.videoPlayer != null }
    }

    /** The feed shows the catalogue's videos, the first one playing; pausing the fragment stops it. */
    @Test
    fun feedShowsVideosAndPausingStopsPlayback() {
        // The pager's adapter holds all three catalogue videos; the texts below come from the page
        // shown first.
        assertEquals(3, shorts.binding.shortsVp.adapter!!.itemCount)
        assertEquals(listOf("Asha", "Morning walk by the lake", "120", "2", "8"),
            listOf(R.id.artistName, R.id.description, R.id.likeCount, R.id.commentCount, R.id.shareCount).map(::text))
        assertTrue(shorts.videoPlayer.playWhenReady)
        assertEquals("http://127.0.0.1/video/1.mp4", shorts.videoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Pausing the activity must clear playWhenReady.
        home.pause()
        assertFalse(shorts.videoPlayer.playWhenReady)
    }

    /** A report keeps one reason checked, sends the chosen one for that video and shows the answer. */
    @Test
    fun reportSendsTheChosenReason() {
        shorts.requireView().findViewById<View>(R.id.reportBt).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = shadowOf(dialog).view as ListView
        val radio = { i: Int -> list.adapter.getView(i, null, list).findViewById<android.widget.RadioButton>(R.id.report_ms_rd) }
        // Clicking radio 2 after radio 0 must leave only 2 checked, one reason at a time.
        radio(0).performClick()
        radio(2).performClick()
        assertEquals(listOf(false, true), listOf(radio(0).isChecked, radio(2).isChecked))
        // Passing position 0's view as convertView checks that a reused row is rebound to position
        // 2's text and checked state.
        val reused = list.adapter.getView(2, list.adapter.getView(0, null, list), list).findViewById<android.widget.RadioButton>(R.id.report_ms_rd)
        assertEquals("Violent content" to true, reused.text.toString() to reused.isChecked)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Thanks, your report was sent" }
        // reports is private in BackendServer, so it is read by reflection; its last entry is the
        // report just sent.
        @Suppress("UNCHECKED_CAST")
        val report = (BackendServer::class.java.getDeclaredField("reports").apply { isAccessible = true }
            .get(TestBackend.server) as List<JsonObject>).last()
        assertEquals(listOf("1", "Violent content"), listOf("videoId", "message").map { report[it].asString })
    }
}
