// Stands for androidx.compose.runtime.ComposerKt under its other minified name: k = isTraceInProgress, o = traceEventStart, n = traceEventEnd.
package z1;

/**
 * Has no members of its own; callers reach ComposerKt's static methods through this name.
 */
public final class t_2 extends ComposerKt {
    private t_2() {
    }
}
