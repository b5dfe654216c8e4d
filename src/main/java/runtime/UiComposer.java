// Stands for androidx.compose.runtime.Composer under plain member names; it is a Composer itself.
package runtime;

import androidx.compose.runtime.Composer;

/**
 * Every method forwards to real, the composer handed to the superclass; only beginRestart and
 * endRestart reshape what comes back, wrapping it again.
 */
public final class UiComposer extends z1.Composer {
    /** Composer.Companion: empty = Empty. */
    public static final class Markers {
        Markers() {
        }

        public Object empty() {
            return Composer.Companion.getEmpty();
        }
    }

    public static final Markers markers = new Markers();

    private UiComposer(Composer real) {
        super(real);
    }

    public static UiComposer of(Composer composer) {
        // An existing UiComposer is returned as is, so repeated wrapping never nests.
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer(composer);
    }

    public UiComposer beginRestart(int key) {
        // startRestartGroup returns the composer to carry on with, which is wrapped too.
        return of(real.startRestartGroup(key));
    }

    public RestartScope endRestart() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        // A null scope is passed on as null, so callers must check before calling update.
        return scope == null ? null : new RestartScope(scope);
    }

    public boolean hasChanged(Object value) {
        return real.changed(value);
    }

    public boolean instanceChanged(Object value) {
        return real.changedInstance(value);
    }

    /**
     * changed(long) keeps the value unboxed instead of going through the Object overload that
     * hasChanged uses.
     */
    public boolean longChanged(long value) {
        return real.changed(value);
    }

    public boolean shouldRun(boolean parametersChanged, int flags) {
        return real.shouldExecute(parametersChanged, flags);
    }

    public void beginDefaults() {
        real.startDefaults();
    }

    public boolean defaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    public void skipRest() {
        real.skipToGroupEnd();
    }

    public Object remembered() {
        return real.rememberedValue();
    }

    public void storeRemembered(Object value) {
        real.updateRememberedValue(value);
    }

    /**
     * Replace groups nest, so every beginReplace needs its endReplace before the enclosing group
     * ends.
     */
    public void beginReplace(int key) {
        real.startReplaceGroup(key);
    }

    public void endReplace() {
        real.endReplaceGroup();
    }
}
