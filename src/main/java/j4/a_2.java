// Stands for androidx.lifecycle.viewmodel.CreationExtras under its minified name: b_2.c = Empty; of wraps real extras.
package j4;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 extends CreationExtras {
    /**
     * Every lookup is forwarded to these extras, and a_2 holds no entries of its own.
     */
    private final CreationExtras real;

    private a_2(CreationExtras real) {
        this.real = real;
    }

    public static a_2 of(CreationExtras extras) {
        // An existing a_2 comes back unchanged, so wrapping twice never nests wrappers.
        return extras instanceof a_2 ? (a_2) extras : new a_2(extras);
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return real.get(key);
    }

    public static final class b_2 {
        /**
         * Built once when b_2 loads, and wraps the library's empty extras.
         */
        public static final a_2 c = of(CreationExtras.Empty.INSTANCE);

        private b_2() {
        }
    }
}
