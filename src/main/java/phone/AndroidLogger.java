/*
 * Writes every log call at Android's warning level through Log.w, passing tag, message and
 * throwable along.
 */
package phone;

import Oh.s_2;

import android.util.Log;

public final class AndroidLogger implements Logger {
    @Override
    public void log(String tag, String message, Throwable throwable) {
        s_2.h(tag, "tag");
        s_2.h(message, "message");
        Log.w(tag, message, throwable);
    }
}
