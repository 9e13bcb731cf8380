package com.bumptech.glide;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's own helper: the session stored at registration (repository.ApiCallback) and a lenient
 * text-to-number for the ads code.
 */
public final class c_2 {

    /** The stored user id, "" before registration. */
    public static String j(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userId", "");
    }

    /** The stored security token, "" before registration. */
    public static String i(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("securityToken", "");
    }

    /** The whole number in the text (spaces ignored), or 0 when the text is null or not one. */
    public static int o(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
