// Stands for androidx.compose.foundation.layout.ColumnScopeInstance under its other minified name: a = INSTANCE.
package Q0;

public final class I_2 extends ColumnScopeInstance {
    public static final I_2 a = new I_2();

    private I_2() {
    }
}
