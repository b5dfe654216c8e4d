// Stands for androidx.compose.foundation.layout.BoxScopeInstance: a = INSTANCE.
package Q0;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Implements BoxScope by forwarding each method to the library's BoxScopeInstance, held in real.
 * The constructor is package-private, and a is the shared instance.
 */
public class BoxScopeInstance implements BoxScope {
    public static final BoxScopeInstance a = new BoxScopeInstance();

    private final BoxScope real = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

    BoxScopeInstance() {
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return real.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        // Sizes the child to the Box after the other children are measured, without changing the
        // Box's own size.
        return real.matchParentSize(modifier);
    }
}
