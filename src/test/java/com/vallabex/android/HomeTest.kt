/*
 * Tests Home's bottom navigation, its header buttons and Dash's menu items, starting each test
 * from a Home built with a "userCoins" extra of "120". The helpers find the tab fragment as the
 * primary navigation fragment under R.id.container and idle TestBackend after each click, so the
 * click's effects have run before assertions. The static Home.userCoins is set directly to check
 * that returning to Dash or resuming Home shows its value.
 */
package com.vallabex.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vallabex.android.activity.History
import com.vallabex.android.activity.Home
import com.vallabex.android.activity.Redeem
import com.vallabex.android.fragment.Dash
import com.vallabex.android.fragment.Game
import com.vallabex.android.fragment.Offers
import com.vallabex.android.fragment.Shops
import com.vallabex.android.fragment.Shorts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var controller: ActivityController<Home>
    /**
     * home is read through the controller on each use, so it follows the same activity across
     * pause and resume.
     */
    private val home get() = controller.get()
    private fun <T : View> view(id: Int): T = (home as Activity).findViewById(id)!!
    private fun shown() = home.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.primaryNavigationFragment
    private fun coins() = view<TextView>(R.id.coinsText).text.toString()
    /**
     * click idles TestBackend after performClick so the click's effects land before the
     * assertions; performClick's result is returned.
     */
    private fun click(view: View) = view.performClick().also { TestBackend.idle() }
    /**
     * started takes the next started intent and throws if nothing started or the intent has no
     * component.
     */
    private fun started() = shadowOf(home).nextStartedActivity.component!!.className

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.signIn(app)
        controller = Robolectric.buildActivity(Home::class.java,
            Intent(app, Home::class.java).putExtra("userCoins", "120")).setup()
    }

    /** Each bottom tab shows its fragment and stays checked; back on Dash, Home.userCoins shows again. */
    @Test
    fun tabsShowTheirFragments() {
        assertEquals("120", coins())
        assertTrue(shown() is Dash)
        val nav = view<BottomNavigationView>(R.id.bottomNavigation)
        for ((id, type) in listOf(R.id.offers to Offers::class, R.id.shops to Shops::class,
                R.id.game to Game::class, R.id.shorts to Shorts::class)) {
            click(view(id))
            assertTrue(type.isInstance(shown()))
            assertEquals(id, nav.selectedItemId)
        }
        // Set while another tab is shown, so the check below sees a value that only Home.userCoins
        // could supply.
        Home.userCoins = "300"
        click(view(R.id.dash))
        assertTrue(shown() is Dash)
        assertEquals(R.id.dash, nav.selectedItemId)
        assertEquals("300", coins())
    }

    /** The coins button opens Redeem, the header History; on resume Home.userCoins shows again. */
    @Test
    fun coinsButtonOpensRedeemAndResumeShowsCoins() {
        click(view(R.id.coinsButton))
        assertEquals(Redeem::class.java.name, started())
        click(view(R.id.headerButton))
        assertEquals(History::class.java.name, started())
        Home.userCoins = "90"
        // Pause and resume are the only steps between the change and the check, so resuming is
        // what refreshes the coins text.
        controller.pause().resume()
        assertEquals("90", coins())
    }

    /** Dash's Coupons item switches tabs; its terms item opens the terms dialog and done closes it. */
    @Test
    fun dashItemsSwitchTabAndShowTerms() {
        val dash = (shown() as Dash).binding
        // menuItem9 acts as the terms item and menuItem1 as the Coupons item, going by what each
        // click leads to below.
        click(dash.menuItem9)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Terms of Service", dialog.findViewById<TextView>(R.id.pDialogTitle).text.toString())
        // The dialog's WebView must have loaded the term_n_cond_link string resource.
        assertEquals(home.getString(R.string.term_n_cond_link),
            shadowOf(dialog.findViewById<android.webkit.WebView>(R.id.policyWev)).lastLoadedUrl)
        click(dialog.findViewById<View>(R.id.doneBt)!!)
        assertFalse(dialog.isShowing)
        click(dash.menuItem1)
        assertTrue(shown() is Shops)
    }
}
