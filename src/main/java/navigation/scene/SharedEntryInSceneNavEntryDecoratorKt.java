/*
 * Holds the composition local that renderSharedEntry reads, plus a factory that keeps one
 * SharedEntryInSceneNavEntryDecorator in the composer's slot. The slot value from composer.D() is
 * reused unless it equals z1.r_2.a.a() or the scope is flagged as changed. In either of those
 * cases a new decorator is built and stored with composer.v.
 */
package navigation.scene;

import E0.J_2;

import z1.E1_2;
import z1.E_2;

public abstract class SharedEntryInSceneNavEntryDecoratorKt {
    /**
     * The default factory returns null, which sends renderSharedEntry down its plain rendering
     * branch.
     */
    private static final E1_2 local = E_2.i(null, () -> defaultSharedEntry$lambda$0(), 1, null);

    private static final SharedEntry defaultSharedEntry$lambda$0() {
        return null;
    }

    public static final E1_2 getLocalSharedEntry() {
        return local;
    }

    public static final SharedEntryInSceneNavEntryDecorator rememberSharedEntryInSceneNavEntryDecorator(final J_2 sharedTransitionScope, z1.r_2 composer, int i) {
        if (z1.t_2.k()) {
            z1.t_2.o(-1818575683, i, -1, "androidx.navigation3.scene.rememberSharedEntryInSceneNavEntryDecorator (SharedEntryInSceneNavEntryDecorator.kt:33)");
        }
        // Recreate the decorator when the scope argument changed.
        boolean changed = ((i & 14) ^ 6) > 4 && composer.V(sharedTransitionScope) || (i & 6) == 4;
        // For changed: i=4 sets it without consulting the composer, since i & 6 is 4. i=0 gives
        // 0^6=6 > 4, so composer.V(scope) decides. i=2 gives 2^6=4, which is not > 4, so it stays
        // false.
        Object remembered = composer.D();
        if (changed || remembered == z1.r_2.a.a()) {
            remembered = new SharedEntryInSceneNavEntryDecorator(sharedTransitionScope);
            composer.v(remembered);
        }
        SharedEntryInSceneNavEntryDecorator sharedEntryInSceneNavEntryDecorator = (SharedEntryInSceneNavEntryDecorator) remembered;
        if (z1.t_2.k()) {
            z1.t_2.n();
        }
        return sharedEntryInSceneNavEntryDecorator;
    }

}
