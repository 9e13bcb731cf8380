package com.vallabex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test (surefire runs it only when named: mvn -B -q test -Dtest=StartApp).
 * Starts the backend replacement and the manifest's startup provider, launches the manifest's launcher activity as the home screen
 * does, and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, so runs never clash over one.
        BackendServer server = BackendServer.start(0);
        // Set before the app starts, so a read of api.base.url sees this server.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Android creates the manifest's content providers when the process starts.
            context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".androidx-startup").close();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // Takes the first launcher match; with none, get(0) throws.
            ActivityInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
            intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                    .setup().get();
            // Runs work already posted to the main thread; answers still on network threads may
            // not be shown yet.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + info.name + " (backend " + server.baseUrl() + ")");
            printTexts(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth-first; an invisible or gone view hides its whole subtree, and empty texts are
     * skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
