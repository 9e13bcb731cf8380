/*
 * Drives Home's Shops tab from list to details, checking the rows, the trending pager and the
 * ShopDetails screen against the fixed catalogue data served through TestBackend. The single test
 * chains three stages: the list and banner checks, a row tap whose started intent is replayed into
 * a freshly built ShopDetails, and then that screen's deal and back buttons. nextStartedActivity
 * removes the intent it returns, so each tap's intent is read once, before the next tap.
 */
package com.vallabex.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vallabex.android.activity.ShopDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    /** The tab lists the catalogue's coupons; a trending banner and a row open that coupon's details. */
    @Test
    fun listShowsCouponsAndATapOpensThatCoupon() {
        val (home, shops) = TestBackend.openTab(R.id.shops)
        val rv = shops.requireView().findViewById<RecyclerView>(R.id.shopRv)
        TestBackend.await { rv.childCount == 2 }
        // row(i, id) reads the text of view id inside the i-th laid-out child; getChildAt counts
        // attached children, not adapter positions.
        val row = { i: Int, id: Int -> rv.getChildAt(i).findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Green Grocer", "Book Nook"), (0..1).map { row(it, R.id.offerName) })
        // Only the first row's cashback line and its "+amount" are checked, here "+25" for Green
        // Grocer.
        assertEquals(listOf("Flat Rs.50 Cashback", "+25"), listOf(row(0, R.id.cashBack), row(0, R.id.couponAmount)))
        assertFalse(shops.requireView().findViewById<View>(R.id.progress).isShown)
        val trending = shops.requireView().findViewById<ViewPager>(R.id.trendingVp)
        assertEquals(2, trending.adapter!!.count)
        trending.getChildAt(0).performClick()
        // Reading the banner's intent here empties the queue, so the next intent read is the one
        // from the row tap.
        assertEquals("1", shadowOf(home.get()).nextStartedActivity.getStringExtra("coupon_id"))

        rv.getChildAt(1).performClick()
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(ShopDetails::class.java.name, next.component!!.className)
        // Robolectric records started activities without launching them, so the recorded intent is
        // used to build ShopDetails by hand.
        val screen = Robolectric.buildActivity(ShopDetails::class.java, next).setup().get()
        val deal = screen.findViewById<View>(R.id.dealBt)
        // The deal button showing marks the details as loaded; the texts below are read only after
        // that.
        TestBackend.await { deal.isShown }
        assertEquals(listOf("Book Nook", "Books", "Flat Rs.30 Cashback", "Cashback on any two books."),
            listOf(R.id.couponName, R.id.couponCategory, R.id.cashBack, R.id.shortDescription)
                .map { screen.findViewById<TextView>(it).text.toString() })
        assertFalse(screen.findViewById<View>(R.id.progress).isShown)

        deal.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity can take
        // the same one next.
        TestBackend.await { shadowOf(screen).peekNextStartedActivity() != null }
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Book Nook, tapped at row 1, answers with the url ending in 2.
        assertEquals(Uri.parse("https://example.com/coupon/2"), view.data)
        screen.findViewById<View>(R.id.backIv).performClick()
        // Back finishes the details screen instead of starting another activity.
        assertTrue(screen.isFinishing)
    }
}
