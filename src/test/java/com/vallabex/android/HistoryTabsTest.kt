/*
 * Seeds the backend with one credited task and one redeem request through ApiClient, then opens
 * History and checks that its two tabs list them. Both calls run synchronously with execute()
 * before the activity is built, so History's own loads already find both records.
 */
package com.vallabex.android

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vallabex.android.activity.History
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import com.vallabex.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HistoryTabsTest {
    /**
     * firstTitle awaits a first child in the list, then returns that row's title; the await result
     * is dropped by let.
     */
    private fun firstTitle(list: View) = TestBackend.await { (list as RecyclerView).childCount > 0 }
        .let { (list as RecyclerView).getChildAt(0).findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun coinsAndRewardsTabsListACreditedTaskAndARedeem() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.signIn(app)
        ApiClient.api.addRewardTask(ApiRequest.AddCoinRequest(app)).execute()
        // The arguments go in by position; "UPI Cash" is what the Rewards tab later shows as the
        // row title.
        ApiClient.api.getRedeemSubmit(AppUtils.getUserId(app), AppUtils.getSecurityToken(app), "1.5", 5, "", "", "100", "UPI Cash", "upi", "a@upi").execute()
        val history = Robolectric.buildActivity(History::class.java).setup().get()
        val tabs = history.findViewById<View>(R.id.hTabs) as TabLayout
        assertEquals(listOf("Coins", "Rewards"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Daily check-in", firstTitle(history.findViewById<View>(R.id.coinsRv)))
        assertEquals("UPI Cash", firstTitle(history.findViewById<View>(R.id.rewardsRv)))
    }
}
