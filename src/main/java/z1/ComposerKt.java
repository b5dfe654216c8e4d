// Stands for androidx.compose.runtime.ComposerKt: k = isTraceInProgress, o = traceEventStart, n = traceEventEnd.
package z1;

/**
 * Static forwarders to the runtime's composition trace hooks. o and n bracket one traced body, and
 * k tells whether tracing is on so callers can skip both. The protected constructor lets t_2
 * extend this class.
 */
public class ComposerKt {
    protected ComposerKt() {
    }

    public static boolean k() {
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    public static void o(int key, int dirty1, int dirty2, String info) {
        androidx.compose.runtime.ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void n() {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
    }
}
