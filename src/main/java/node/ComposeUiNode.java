// Stands for androidx.compose.ui.node.ComposeUiNode.Companion; getApplyOnDeactivatedNodeAssertion is the node check of a newer Compose, which the one used here lacks, so it does nothing; a() is the same check under its minified name.
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each Companion getter hands back the androidx companion's own function from REAL. Only
 * getSetModifier and the deactivation check differ from it.
 */
public final class ComposeUiNode {
    public static final Companion Companion = new Companion();

    private static final androidx.compose.ui.node.ComposeUiNode.Companion REAL = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }

    /**
     * The constructor is package-private, and the only instance is the static Companion field.
     */
    public static final class Companion {
        Companion() {
        }

        public Function0 getConstructor() {
            return REAL.getConstructor();
        }

        public Function2 getSetMeasurePolicy() {
            return REAL.getSetMeasurePolicy();
        }

        public Function2 getSetResolvedCompositionLocals() {
            return REAL.getSetResolvedCompositionLocals();
        }

        public Function2 getSetCompositeKeyHash() {
            return REAL.getSetCompositeKeyHash();
        }

        /**
         * Wraps the real setter: the incoming modifier is cast to androidx.compose.ui.Modifier,
         * which throws ClassCastException for anything else, and goes through T1.Modifier.unwrap
         * before the real setter sees it.
         */
        public Function2 getSetModifier() {
            Function2 set = REAL.getSetModifier();
            return (node, modifier) -> set.invoke(node, T1.Modifier.unwrap((androidx.compose.ui.Modifier) modifier));
        }

        public Function1 getApplyOnDeactivatedNodeAssertion() {
            return node -> Unit.INSTANCE;
        }

        public Function1 a() {
            return getApplyOnDeactivatedNodeAssertion();
        }
    }
}
