// Stands for androidx.compose.runtime.ComposerKt's tracing: isActive = isTraceInProgress, begin = traceEventStart, end = traceEventEnd.
package runtime;

import androidx.compose.runtime.ComposerKt;

public final class Tracing {
    private Tracing() {
    }

    public static boolean isActive() {
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Each begin must be matched by one end after the traced work; checking isActive first lets
     * callers skip both calls when no trace is being recorded.
     */
    public static void begin(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void end() {
        ComposerKt.traceEventEnd();
    }
}
