/*
 * Anything above INFO, such as WARNING, SEVERE or a custom level of 850 against INFO's 800,
 * becomes Log.WARN. INFO stays INFO, and CONFIG and the FINE levels become Log.DEBUG.
 */
package platform.support;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Maps a java.util.logging level to an android.util.Log priority.
 */
final class LevelMapper {
    private LevelMapper() {
    }

    static int levelOf(LogRecord record) {
        int level = record.getLevel().intValue();
        if (level > Level.INFO.intValue()) {
            return Log.WARN;
        }
        return level == Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    }
}
