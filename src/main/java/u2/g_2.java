// Stands for androidx.compose.ui.node.ComposeUiNode under its other minified name: n = Companion (an a_2: as ComposeUiNode.Companion, with
// e unwrapping a T1.m_2 and f unwrapping a z1.F_2).
package u2;

import kotlin.jvm.functions.Function2;

public final class g_2 {
    public static final a_2 n = new a_2();

    private g_2() {
    }

    public static final class a_2 extends ComposeUiNode.Companion {
        a_2() {
        }

        @Override
        public Function2 e() {
            Function2 set = super.e();
            // The modifier goes through T1.m_2.unwrap here, then through T1.Modifier.unwrap inside
            // super.e, before the library's setter gets it.
            return (node, modifier) -> set.invoke(node, T1.m_2.unwrap((androidx.compose.ui.Modifier) modifier));
        }

        @Override
        public Function2 f() {
            Function2 set = super.f();
            // A z1.F_2 is swapped for its real() before the library's setter; any other map is
            // passed on unchanged.
            return (node, map) -> set.invoke(node, map instanceof z1.F_2 ? ((z1.F_2) map).real() : map);
        }
    }
}
