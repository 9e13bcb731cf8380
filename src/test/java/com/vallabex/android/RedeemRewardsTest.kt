package com.vallabex.android

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallabex.android.activity.Redeem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RedeemRewardsTest {
    @Before
    fun start() {
        TestBackend.signIn(RuntimeEnvironment.getApplication())
    }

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
        assertEquals("100.0", redeem.findViewById<TextView>(R.id.coinsTv).text.toString())

        chips.getChildAt(1).performClick()
        TestBackend.await { texts(grid, R.id.payoutReward) == listOf("Rs. 2", "Rs. 10") }
        assertEquals(listOf("200", "1000"), texts(grid, R.id.payoutValue))
    }
}
