// Stands for androidx.compose.ui.graphics.painter.Painter: A = $stable, also under its own name.
package f2;

public final class Painter {
    public static final int A = 0;
    /**
     * Both constants hold 0, so either name reads the same.
     */
    public static final int $stable = A;

    private Painter() {
    }
}
