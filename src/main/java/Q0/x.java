// Stands for androidx.compose.foundation.layout.BoxScopeInstance under its other minified name: a = INSTANCE.
package Q0;

public final class x extends BoxScopeInstance {
    public static final x a = new x();

    private x() {
    }
}
