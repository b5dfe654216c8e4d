/*
 * Wraps each navigation entry's content for shared-element transitions. The constructor hands the
 * superclass a lambda built by L1.m_2.b under key 2108709411, and that lambda calls
 * renderSharedEntry with the stored scope. When getLocalSharedEntry() yields a SharedEntry that is
 * not a PlaceholderSharedEntry, the content is emitted inside a layout node. That node's modifier
 * comes from J_2.a with a state keyed by entry.d(). Otherwise the content is emitted directly.
 */
package navigation.scene;

import E0.J_2;

import kotlin.jvm.functions.Function0;

import s2.Q_2;

import v4.c_2;

import kotlin.Unit;

import z1.F_2;
import z1.P2_2;

public final class SharedEntryInSceneNavEntryDecorator extends s4.o_2 {
    public SharedEntryInSceneNavEntryDecorator(J_2 sharedTransitionScope) {
        super(
                null,
                L1.m_2.b(
                        2108709411,
                        true,
                        new SharedEntryContentLambda(sharedTransitionScope)
                ),
                1,
                null
        );

    }

    public static Unit renderSharedEntry(J_2 sharedTransitionScope, s4.m_2 entry, z1.r_2 composer, int i) {
        return renderSharedEntry$lambda$1(sharedTransitionScope, entry, composer, i);
    }

    private static final Unit renderSharedEntry$lambda$1(J_2 sharedTransitionScope, final s4.m_2 entry, z1.r_2 composer, int i) {
        // Fills bits 1–2 of i only when the caller left them clear: composer.V(entry) true sets 4
        // and false sets 2, so i=0 becomes 4 or 2.
        if ((i & 6) == 0) {
            i |= composer.V(entry) ? 4 : 2;
        }
        // The first argument to composer.p is false only when i & 19 equals 18, e.g. i=18. i=4 or
        // i=2 gives true, and the body can run; otherwise composer.O() is called instead.
        if (composer.p((i & 19) != 18, i & 1)) {
            if (z1.t_2.k()) {
                z1.t_2.o(2108709411, i, -1, "androidx.navigation3.scene.SharedEntryInSceneNavEntryDecorator.<init>.<anonymous> (SharedEntryInSceneNavEntryDecorator.kt:47)");
            }
            final SharedEntry sharedEntry = (SharedEntry) composer.M(SharedEntryInSceneNavEntryDecoratorKt.getLocalSharedEntry());
            // Null and PlaceholderSharedEntry both take the plain branch. Each branch is opened by
            // composer.W with its own key and closed by composer.R.
            if (sharedEntry != null && !(sharedEntry instanceof PlaceholderSharedEntry)) {
                // Lays the entry out inside a box node built from the scope's modifier.
                composer.W(-1924421295);
                T1.m_2.a_2 companion = T1.m_2.d;
                androidx.compose.animation.SharedTransitionScope.SharedContentState state = sharedTransitionScope.c(entry.d(), composer, 0);
                T1.m_2 sharedModifier = J_2.a(sharedTransitionScope, companion, state, (E0.j_2) composer.M(c_2.c()), null, null, false, 0.0f, null, 124, null);
                Q_2 measurePolicy = Q0.r_2.i(T1.c_2.a.o(), false);
                int compositeKeyHash = Long.hashCode(z1.ComposablesKt.a(composer, 0));
                F_2 localMap = composer.r();
                T1.m_2 materializedModifier = T1.j_2.e(composer, sharedModifier);
                u2.g_2.a_2 uiNode = u2.g_2.n;
                Function0 constructor = uiNode.b();
                // Calls ComposablesKt.c() when composer.j() is null, before J() starts the node.
                if (composer.j() == null) {
                    z1.ComposablesKt.c();
                }
                composer.J();
                // composer.e() decides between E(constructor), which receives the node factory,
                // and t().
                if (composer.e()) {
                    composer.E(constructor);
                } else {
                    composer.t();
                }
                z1.r_2 updater = P2_2.b(composer);
                P2_2.f(updater, measurePolicy, uiNode.d());
                P2_2.f(updater, localMap, uiNode.f());
                P2_2.c(updater, compositeKeyHash, uiNode.c());
                P2_2.d(updater, uiNode.a());
                P2_2.f(updater, materializedModifier, uiNode.e());
                Q0.BoxScopeInstance boxScope = Q0.BoxScopeInstance.a;
                // Passes on only bits 1–3 of i, e.g. i=20 gives 4.
                entry.b(composer, i & 14);
                // x() closes the node begun by J() before R() closes the W group, the reverse of
                // their opening order.
                composer.x();
                composer.R();
            } else {
                composer.W(-1924000656);
                entry.b(composer, i & 14);
                composer.R();
            }
            if (z1.t_2.k()) {
                z1.t_2.n();
            }
        } else {
            composer.O();
        }
        // Returns Unit.INSTANCE on every path.
        return Unit.INSTANCE;
    }
}
