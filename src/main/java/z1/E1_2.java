// Stands for androidx.compose.runtime.ProvidableCompositionLocal under its minified name: real is the local itself (z1.r_2.M reads it).
package z1;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds a ProvidableCompositionLocal under this type. r_2.M takes real out of it to consume the
 * value, and E_2.i builds instances of it.
 */
public final class E1_2<T> {
    public final ProvidableCompositionLocal<T> real;

    E1_2(ProvidableCompositionLocal<T> real) {
        this.real = real;
    }
}
