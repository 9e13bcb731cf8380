/*
 * Sends each message under its tag to Android's Log, at debug, error or info priority.
 */
package logging

import android.util.Log

object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
