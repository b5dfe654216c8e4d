// Stands for androidx.compose.runtime.Composer under its other minified name: g = startRestartGroup (as an r_2), l = endRestartGroup (as a g2_2), M = consume, r = currentCompositionLocalMap (as an F_2); the rest as z1.Composer.
package z1;

/**
 * Composer whose aliases return this package's narrower wrapper types. g wraps the child as r_2, l
 * gives a g2_2, r gives an F_2, and M reads a composition local passed directly or inside an E1_2.
 * of() reuses an r_2 but wraps any other composer, including a plain z1.Composer. The base
 * constructor takes real from that composer, so wrappers never stack.
 */
public class r_2 extends Composer {
    protected r_2(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public static r_2 of(androidx.compose.runtime.Composer composer) {
        return composer instanceof r_2 ? (r_2) composer : new r_2(composer);
    }

    @Override
    public r_2 g(int key) {
        return of(real.startRestartGroup(key));
    }

    @Override
    public g2_2 l() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        return scope == null ? null : new g2_2(scope);
    }

    public <T> T M(androidx.compose.runtime.CompositionLocal<T> local) {
        return real.consume(local);
    }

    public <T> T M(E1_2<T> local) {
        return real.consume(local.real);
    }

    @Override
    public F_2 r() {
        return F_2.of(real.getCurrentCompositionLocalMap());
    }
}
