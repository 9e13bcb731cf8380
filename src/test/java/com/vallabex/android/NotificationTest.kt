/*
 * Feeds FCM data messages straight into MyNotification.onMessageReceived and inspects the posted
 * notifications' content intents through Robolectric's NotificationManager shadow. With
 * POST_NOTIFICATIONS granted, the message's data keys decide which screen a tap opens. A second
 * test checks that nothing is posted when the permission is denied.
 */
package com.vallabex.android

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.vallabex.android.activity.Home
import com.vallabex.android.activity.OfferDetails
import com.vallabex.android.activity.ShopDetails
import com.vallabex.android.notification.MyNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * receive sets up a fresh service each time and hands it a RemoteMessage whose data holds the
     * given pairs; with no pairs the data is empty.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val message = RemoteMessage.Builder("app@fcm").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.setupService(MyNotification::class.java).onMessageReceived(message)
    }

    /**
     * tapIntent reads the most recently posted notification's PendingIntent back into the Intent
     * it was made from.
     */
    private fun tapIntent() = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent

    @Test
    fun tapOpensOfferCouponOrHome() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("OfferKey" to "7", "CouponKey" to "3")
        assertEquals(OfferDetails::class.java.name, tapIntent().component!!.className)
        assertEquals("7", tapIntent().getStringExtra("offer_id"))

        // A blank OfferKey counts as absent, so CouponKey picks ShopDetails.
        receive("OfferKey" to " ", "CouponKey" to "3")
        assertEquals(ShopDetails::class.java.name, tapIntent().component!!.className)
        assertEquals("3", tapIntent().getStringExtra("coupon_id"))

        // With neither key present, the tap opens Home.
        receive()
        assertEquals(Home::class.java.name, tapIntent().component!!.className)
    }

    @Test
    fun nothingPostedWithoutPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("OfferKey" to "7")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
