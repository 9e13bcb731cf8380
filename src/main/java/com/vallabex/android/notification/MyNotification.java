package com.vallabex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import b0.c1_2;
import b0.d1_2;
import b0.f0_2;
import b0.h0_2;
import b0.y0_2;
import b0.z0_2;

import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.activity.ShopDetails;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Date;

import oa.b_2;

import r.j_2;

import rb.o_2;

public final class MyNotification extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so it fits an int and serves
        // as the notification id. Each message seconds apart gets a new id; two in the same second
        // replace each other.
        int intExact = (int) (new Date().getTime() / 1000 % ((long) Integer.MAX_VALUE));
        // The notification payload is built lazily from the message bundle
        if (remoteMessage.e == null) {
            Bundle bundle = remoteMessage.c;
            if (b_2.m(bundle)) {
                remoteMessage.e = new o_2(new b_2(bundle));
            }
        }
        o_2 payload = remoteMessage.e;
        String title = null;
        if (payload != null) {
            title = payload.a;
        }
        // Repeats the lazy build, since the title lookup may have left the payload null when the
        // bundle has no notification content.
        if (payload == null) {
            Bundle bundle = remoteMessage.c;
            if (b_2.m(bundle)) {
                remoteMessage.e = new o_2(new b_2(bundle));
            }
        }
        payload = remoteMessage.e;
        String body = null;
        if (payload != null) {
            body = payload.b;
        }
        Log.d("TAG", "sendMessage: " + body + " title :" + title);

        String string = getApplication().getString(R.string.app_name);

        String offerKey = (String) ((j_2) remoteMessage.getData()).getOrDefault("OfferKey", null);
        String couponKey = (String) ((j_2) remoteMessage.getData()).getOrDefault("CouponKey", null);
        Intent intent;
        // An offer key wins over a coupon key; with neither, or both blank, the tap opens Home.
        if (offerKey != null && !ie.j_2.p0(offerKey)) {
            Bundle bundle = new Bundle();
            intent = new Intent(this, OfferDetails.class);
            bundle.putString("offer_id", offerKey);
            intent.putExtras(bundle);
        } else if (couponKey != null && !ie.j_2.p0(couponKey)) {
            Bundle bundle = new Bundle();
            intent = new Intent(this, ShopDetails.class);
            bundle.putString("coupon_id", couponKey);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, Home.class);
        }
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an
        // existing instance is reused instead of being stacked.
        intent.setFlags(67108864 | 536870912);
        // Request code 121 is fixed and FLAG_UPDATE_CURRENT is set, so a newer notification
        // overwrites the extras of earlier pending intents. API 31+ demands an explicit mutability
        // flag.
        PendingIntent activity = PendingIntent.getActivity(this.getApplicationContext(), 121, intent,
                Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        d1_2 notificationManager = new d1_2(this);

        f0_2 bigTextStyle = new f0_2(1);
        if (body != null) {
            ((ArrayList) bigTextStyle.c).add(h0_2.b(body));
        }
        // Channels exist only from API 26; posting to an unregistered channel there shows nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            String appName = getString(R.string.app_name);

            NotificationChannel channel = d4.a_2.e(string, appName);
            d4.a_2.o(channel);
            d4.a_2.A(channel);
            d4.a_2.B(channel);
            d4.a_2.C(channel);

            if (Build.VERSION.SDK_INT >= 26) {
                y0_2.a(notificationManager.b, channel);
            }
        }

        // The channel id is the app name string, and it must match the one registered above.
        h0_2 builder = new h0_2(this, string);
        Notification notification = builder.s;
        notification.vibrate = new long[]{0, 100};
        builder.j = 2;
        // -16776961 is 0xFF0000FF, opaque blue, blinking 3 s on and 3 s off.
        notification.ledARGB = -16776961;
        notification.ledOnMS = 3000;
        notification.ledOffMS = 3000;
        // Sets bit 1, FLAG_SHOW_LIGHTS, so the LED settings take effect.
        notification.flags = (notification.flags & ~1) | 1;
        builder.c(false);
        builder.e = h0_2.b(title);
        builder.f = h0_2.b(body);
        builder.g = activity;
        builder.s.icon = R.drawable.ic_gift;
        builder.o = ContextCompat.getColor(this, R.color.second_color);
        builder.e(bigTextStyle);
        builder.d(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        if (Build.VERSION.SDK_INT >= 26) {
            builder.q = string;
        }

        // 0 is PERMISSION_GRANTED. Without the permission the message is dropped silently.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            Notification notification2 = builder.a();
            Bundle extras = notification2.extras;
            boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
            // Side-channel delivery hands the notification to a listener service and cancels any
            // system copy with the same id.
            if (useSideChannel) {
                z0_2 notificationSideChannel = new z0_2(getPackageName(), intExact, notification2);
                synchronized (d1_2.f) {
                    if (d1_2.g == null) {
                        d1_2.g = new c1_2(getApplicationContext());
                    }
                    d1_2.g.d.obtainMessage(0, notificationSideChannel).sendToTarget();
                }
                notificationManager.b.cancel(null, intExact);
            } else {
                notificationManager.b.notify(null, intExact, notification2);
            }
        }
    }
}
