/*
 * Tests the Redeem screen against the signed-in backend account: reward chips and their payout
 * grid, the native ad reload stopping on destroy, and the redeem form's success and refusal paths.
 * openRedeem credits the daily check-in first, raising the balance to 150, so one payout fits and
 * the other does not. Each test signs in first in start.
 */
package com.vallabex.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallabex.android.activity.Home
import com.vallabex.android.activity.Redeem
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedeemRewardsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        TestBackend.signIn(app)
    }

    /**
     * texts reads one TextView from every laid-out row, in order.
     */
    private fun texts(rv: RecyclerView, id: Int) = (0 until rv.childCount).map {
        rv.getChildAt(it).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun rewardsShowAsChipsAndAChipShowsItsPayouts() {
        val redeem = Robolectric.buildActivity(Redeem::class.java).setup().get()
        val chips = redeem.findViewById<RecyclerView>(R.id.chipRv)
        val grid = redeem.findViewById<RecyclerView>(R.id.redeemRv)
        TestBackend.await { chips.childCount > 0 }
        assertEquals(listOf("UPI Cash", "Mobile Recharge", "Gift Card"), texts(chips, R.id.chipName))
        assertEquals(listOf("Rs. 1", "Rs. 5"), texts(grid, R.id.payoutReward))
        // With only the signup coins, the balance shows as "100.0".
        assertEquals("100.0", redeem.findViewById<TextView>(R.id.coinsTv).text.toString())

        chips.getChildAt(1).performClick()
        // Chip 1's payouts replace the grid once they load, so await watches the grid's texts.
        TestBackend.await { texts(grid, R.id.payoutReward) == listOf("Rs. 2", "Rs. 10") }
        assertEquals(listOf("200", "1000"), texts(grid, R.id.payoutValue))
        // Only the tapped chip at index 1 takes the selected background; createdFromResId tells
        // which drawable each chip's background came from.
        assertEquals(listOf(R.drawable.bg_chip_item, R.drawable.bg_chip_item_select, R.drawable.bg_chip_item), (0 until chips.childCount).map {
            shadowOf(chips.getChildAt(it).findViewById<TextView>(R.id.chipName).background).createdFromResId
        })
    }

    /** Leaving the screen cancels the native ad's 15-minute reload. */
    @Test
    fun leavingCancelsTheNativeAdReload() {
        val screen = Robolectric.buildActivity(Redeem::class.java).setup()
        val ads = screen.get().findViewById<ViewGroup>(R.id.native_ad_container)
        val shown = ads.getChildAt(0)
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertEquals(listOf(shown), (0 until ads.childCount).map(ads::getChildAt))
    }

    /** Redeem with 150 coins (100 at signup + the daily check-in's 50) showing UPI Cash's payouts. */
    private fun openRedeem(): Redeem {
        // A status of 1 is the success answer for the check-in credit.
        assertEquals(1, ApiClient.api.addRewardTask(ApiRequest.AddCoinRequest(app)).execute().body()!!.status)
        val redeem = Robolectric.buildActivity(Redeem::class.java).setup().get()
        TestBackend.await { redeem.findViewById<RecyclerView>(R.id.redeemRv).childCount > 0 }
        return redeem
    }

    private fun tapPayout(redeem: Redeem, i: Int) =
        redeem.findViewById<RecyclerView>(R.id.redeemRv).getChildAt(i).performClick()

    private fun coins(redeem: Redeem) = redeem.findViewById<TextView>(R.id.coinsTv).text.toString()

    @Test
    fun redeemWithinBalanceLowersCoinsByPrice() {
        val redeem = openRedeem()
        assertEquals("150.0", coins(redeem))
        tapPayout(redeem, 0)
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.detailEt).setText("ann@upi")
        form.findViewById<View>(R.id.submitBt).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Redeem request received" }
        // 150 minus payout 0's price of 100 leaves 50; the text changes from "150.0" to "50", and
        // Home.userCoins must match it.
        assertEquals("50" to "50", coins(redeem) to Home.userCoins)
    }

    /** Above the balance, or with an empty detail: a message, and no redeem reaches the backend. */
    @Test
    fun redeemAboveBalanceOrWithEmptyDetailIsRefused() {
        val redeem = openRedeem()
        tapPayout(redeem, 1)
        // Payout 1 costs more than 150, so the tap gives a toast and opens no form.
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        tapPayout(redeem, 0)
        val form = ShadowDialog.getLatestDialog()
        // Submitting with the detail field empty shows a prompt and keeps the form open.
        form.findViewById<View>(R.id.submitBt).performClick()
        assertEquals("Please enter your UPI ID", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isShowing)
        // Idling lets any queued submit reach the backend before the history is fetched, so an
        // empty redeemList shows that none was sent.
        TestBackend.idle()
        val history = ApiClient.api.getTransaction(ApiRequest.createRequest(app)).execute().body()!!
        assertEquals(0, history.redeemList.size)
        assertEquals("150.0", coins(redeem))
    }
}
