package logging

import android.util.Log

/** The program's log: messages go to the Android log under this tag. */
object AppLogger {
    private const val TAG = "AppLogger"

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
