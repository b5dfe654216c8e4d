// Stands for androidx.compose.ui.node.ComposeUiNode: n = Companion; b = Constructor, c = SetCompositeKeyHash,
// d = SetMeasurePolicy, e = SetModifier, f = SetResolvedCompositionLocals, a = the node check that Updater.d
// runs (the Compose used here has none, so it does nothing).
package u2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    /**
     * The only Companion instance; the Companion field below is the same object, so either name
     * reaches the same functions.
     */
    public static final Companion n = new Companion();

    /** The same companion under its Java name. */
    public static final Companion Companion = n;

    /**
     * Every getter except a reads its function from this androidx companion, so the node
     * operations are the library's own.
     */
    private static final androidx.compose.ui.node.ComposeUiNode.Companion REAL = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }

    public static class Companion {
        /**
         * The constructor is package-private, so only code in package u2, as g_2.a_2 does, can
         * create or extend a Companion.
         */
        Companion() {
        }

        public Function1 a() {
            return node -> Unit.INSTANCE;
        }

        public Function0 b() {
            return REAL.getConstructor();
        }

        public Function2 c() {
            return REAL.getSetCompositeKeyHash();
        }

        public Function2 d() {
            return REAL.getSetMeasurePolicy();
        }

        public Function2 e() {
            Function2 set = REAL.getSetModifier();
            // The modifier must be an androidx Modifier: it is cast and passed through
            // T1.Modifier.unwrap before the library's setter gets it, and any other type fails the
            // cast.
            return (node, modifier) -> set.invoke(node, T1.Modifier.unwrap((androidx.compose.ui.Modifier) modifier));
        }

        public Function2 f() {
            return REAL.getSetResolvedCompositionLocals();
        }
    }
}
