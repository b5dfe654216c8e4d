// Stands for androidx.compose.ui.graphics.painter.Painter: A = $stable.
package f2;

public final class Painter {
    public static final int A = 0;

    private Painter() {
    }
}
