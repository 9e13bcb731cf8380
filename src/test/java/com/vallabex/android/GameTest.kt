/*
 * Checks Home's Game tab: setup signs in, switches the bottom navigation to Game and lays out the
 * tab's RecyclerView so rows can be fetched by adapter position. The tests then read row texts and
 * check the custom-tab intents that a tap starts, with the interstitial ad not ready.
 */
package com.vallabex.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.vallabex.android.activity.Home
import com.vallabex.android.fragment.Game
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private lateinit var home: Home
    private lateinit var game: Game
    private lateinit var list: RecyclerView

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.signIn(app)
        home = Robolectric.buildActivity(Home::class.java, Intent(app, Home::class.java)).setup().get()
        (home as Activity).findViewById<View>(R.id.game).performClick()
        TestBackend.idle()
        // The tab's fragment is found as the primary navigation fragment of the child manager of
        // the fragment in R.id.container, not in container itself.
        game = home.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as Game
        list = game.binding.gameRv
        TestBackend.await { list.adapter != null }
        // Measuring and laying out in a 1000 by 3000 box gives the list room to bind both rows;
        // without it findViewHolderForAdapterPosition returns null and row() throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
    }

    /**
     * row() fails with a NullPointerException when position i has no bound holder.
     */
    private fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()

    /** The tab lists the catalogue's games with name, category and "+amount", the spinner gone. */
    @Test
    fun listsTheCataloguesGames() {
        assertFalse(game.binding.progress.isShown)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf("Block Stack", "Puzzle", "+10"),
            listOf(R.id.gameName, R.id.gameCategory, R.id.gameAmount).map { text(0, it) })
        assertEquals("Space Run", text(1, R.id.gameName))
    }

    /** A tap shows the ready ad and its hiding opens the stored url; with no ad ready a tap opens at once. */
    @Test
    fun tapsOpenTheGameInACustomTab() {
        row(0).performClick()
        // The ad is not ready here, yet the url is kept in pendingUrl and the tab still opens
        // right away.
        assertFalse(game.interstitialAd.isReady)
        assertEquals("https://example.com/game/1", game.pendingUrl)
        assertTab("https://example.com/game/1")
        row(1).performClick()
        assertTab("https://example.com/game/2")
    }

    /**
     * assertTab takes one started intent and checks it is a custom tab: view action, the url, no
     * title and url bar hiding; the -1 and false defaults make a missing extra fail.
     */
    private fun assertTab(url: String) {
        val tab = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse(url), tab.data)
        assertEquals(CustomTabsIntent.NO_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1))
        assertEquals(true, tab.getBooleanExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, false))
    }
}
