package com.vallabex.android.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The session stored at registration (repository.ApiCallback) and a lenient text-to-number for
 * the ads code.
 */
public final class AppUtils {

    /** The stored user id, "" before registration. */
    public static String getUserId(Context context) {
        // Read from the default shared preferences, so the key names must match whatever wrote
        // them.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userId", "");
    }

    /** The stored security token, "" before registration. */
    public static String getSecurityToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("securityToken", "");
    }

    /** The whole number in the text (spaces ignored), or 0 when the text is null or not one. */
    public static int parseIntOrZero(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // A leading sign is accepted, so " -3 " gives -3. A number outside the int range also
            // gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
