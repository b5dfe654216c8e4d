/*
 * Sends messages to Android's Logcat under one fixed tag, so filtering on that tag shows them all;
 * log and debug write at the same debug priority.
 */
package logging

import android.util.Log

/** The SDK's log. */
object AppLogger {
    private const val TAG = "Program"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logEvent(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}
