// Stands for androidx.compose.foundation.layout.ColumnScopeInstance: a = INSTANCE.
package Q0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/**
 * Implements ColumnScope by forwarding every method to the library's ColumnScopeInstance, held in
 * real. The constructor is protected, so subclasses can exist, and a is the shared instance.
 */
public class ColumnScopeInstance implements ColumnScope {
    public static final ColumnScopeInstance a = new ColumnScopeInstance();

    private final ColumnScope real = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    protected ColumnScopeInstance() {
    }

    /**
     * weight shares the column's leftover height among weighted children in proportion to their
     * weights. fill decides whether a child must take its whole share.
     */
    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return real.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Horizontal alignment) {
        return real.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, VerticalAlignmentLine line) {
        return real.alignBy(modifier, line);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
        return real.alignBy(modifier, line);
    }
}
