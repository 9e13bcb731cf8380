package analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Screen views; no analytics service is had, so each one is a log line.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logScreen(Activity activity, String screen, boolean video) {
        // The screen and activity names are written as they are given.
        Log.i("Analytics", "screen_view " + screen + (video ? " (video)" : "") + " in " + activity.getClass().getSimpleName());
    }
}
