/*
 * Builds the tag and text for one record and writes them with Log.println at the given priority.
 */
package platform.support;

import android.util.Log;

/**
 * Writes a log message, with the stack trace of its throwable, to the Android log under a tag
 * made from the logger name.
 */
final class LogDispatcher {
    static final LogDispatcher INSTANCE = new LogDispatcher();

    /** Longest tag Android accepts before API 26. */
    private static final int MAX_TAG_LENGTH = 23;

    private LogDispatcher() {
    }

    void log(String loggerName, int level, String message, Throwable thrown) {
        String tag = loggerName == null ? "" : loggerName;
        // The tag is cut from the front, keeping the end of the name: a 30-character logger name
        // keeps its last 23 characters.
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(tag.length() - MAX_TAG_LENGTH);
        }
        // A null name or message becomes empty, and a throwable's trace follows the message after
        // a newline.
        String text = message == null ? "" : message;
        if (thrown != null) {
            text = text + "\n" + Log.getStackTraceString(thrown);
        }
        Log.println(level, tag, text);
    }
}
