// Stands for androidx.compose.runtime.CompositionLocalMap under its minified name; of wraps the real map, real unwraps it.
package z1;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Composition local map that can also return the runtime map it was built from. of() reuses a
 * value that already is an F_2 and otherwise wraps it in Of, which forwards lookups to the held
 * map.
 */
public interface F_2 extends CompositionLocalMap {
    CompositionLocalMap real();

    static F_2 of(CompositionLocalMap map) {
        return map instanceof F_2 ? (F_2) map : new Of(map);
    }

    final class Of implements F_2 {
        private final CompositionLocalMap real;

        Of(CompositionLocalMap real) {
            this.real = real;
        }

        @Override
        public CompositionLocalMap real() {
            return real;
        }

        @Override
        public <T> T get(CompositionLocal<T> key) {
            return real.get(key);
        }

        @Override
        public boolean equals(Object other) {
            // Only equal to another Of over an equal map; comparing against the bare runtime map
            // gives false even when it is the same map.
            return other instanceof Of && ((Of) other).real.equals(real);
        }

        @Override
        public int hashCode() {
            // Matches equals, so two Of over equal maps hash alike.
            return real.hashCode();
        }
    }
}
