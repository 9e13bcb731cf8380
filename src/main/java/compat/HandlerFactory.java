package compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    /** A Handler whose messages are asynchronous (API 28+). */
    public static Handler createAsync(Looper looper) {
        // Only exists from API 28, so callers must check the level first.
        return Handler.createAsync(looper);
    }
}
