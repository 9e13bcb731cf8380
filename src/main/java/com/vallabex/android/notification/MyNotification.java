/*
 * Turns each incoming Firebase message into a posted notification. Title and body come from the
 * message's notification part, and the data keys OfferKey and CouponKey choose the screen that a
 * tap opens. The chosen Intent is wrapped in a PendingIntent, a high-importance channel named
 * after the app is ensured on API 26+, and the notification is posted only if notification
 * permission is granted. The notification id comes from the current time in seconds, so messages
 * that arrive in different seconds appear as separate notifications.
 */
package com.vallabex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.activity.ShopDetails;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import kotlin.text.StringsKt;

public final class MyNotification extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Whole seconds since the epoch, reduced modulo Integer.MAX_VALUE so the cast fits an int:
        // 1_700_000_000_123 ms gives 1_700_000_000, which is below the limit and passes unchanged.
        // Two messages within the same second get the same id, and the second replaces the first.
        int intExact = (int) (new Date().getTime() / 1000 % ((long) Integer.MAX_VALUE));
        // The notification part of the message; null when the message carries data only
        RemoteMessage.Notification payload = remoteMessage.getNotification();
        String title = null;
        if (payload != null) {
            title = payload.getTitle();
        }
        String body = null;
        if (payload != null) {
            body = payload.getBody();
        }
        Log.d("TAG", "sendMessage: " + body + " title :" + title);

        String string = getApplication().getString(R.string.app_name);

        // OfferKey is checked first, so a message that carries both non-blank keys opens the
        // offer. A missing or blank key falls through to the next choice, and Home is the default.
        String offerKey = remoteMessage.getData().get("OfferKey");
        String couponKey = remoteMessage.getData().get("CouponKey");
        Intent intent;
        if (offerKey != null && !StringsKt.isBlank(offerKey)) {
            Bundle bundle = new Bundle();
            intent = new Intent(this, OfferDetails.class);
            bundle.putString("offer_id", offerKey);
            intent.putExtras(bundle);
        } else if (couponKey != null && !StringsKt.isBlank(couponKey)) {
            Bundle bundle = new Bundle();
            intent = new Intent(this, ShopDetails.class);
            bundle.putString("coupon_id", couponKey);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, Home.class);
        }
        // With CLEAR_TOP and SINGLE_TOP an existing instance is reused instead of being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras are not part of PendingIntent matching, so with the fixed request code 121 and
        // FLAG_UPDATE_CURRENT, every notification for the same activity shares one PendingIntent
        // carrying the newest message's extras. API 31 and later require an explicit mutability
        // flag.
        PendingIntent activity = PendingIntent.getActivity(this.getApplicationContext(), 121, intent,
                Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        if (body != null) {
            bigTextStyle.bigText(body);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String appName = getString(R.string.app_name);

            // The app name serves as both the channel id and its visible name. Creating a channel
            // that already exists does not change its importance.
            NotificationChannel channel = new NotificationChannel(string, appName, NotificationManager.IMPORTANCE_HIGH);

            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // The same app-name string is used as the channel id so the builder targets the channel
        // created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, string);
        builder.setVibrate(new long[]{0, 100});
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Blue, blinking 3 s on and 3 s off; non-zero times also set FLAG_SHOW_LIGHTS, so the LED
        // settings take effect.
        builder.setLights(Color.BLUE, 3000, 3000);
        // The notification stays in the shade after it is tapped.
        builder.setAutoCancel(false);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(activity);
        builder.setSmallIcon(R.drawable.ic_gift);
        builder.setColor(ContextCompat.getColor(this, R.color.second_color));
        builder.setStyle(bigTextStyle);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(string);
        }

        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission the message is dropped
        // silently, and nothing is retried.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            Notification notification = builder.build();
            notificationManager.notify(intExact, notification);
        }
    }
}
