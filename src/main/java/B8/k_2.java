/*
 * Returns the reference after Preconditions.checkNotNull has checked that it is not null.
 */
package B8;

import com.facebook.common.internal.Preconditions;

// Stands for Fresco's Preconditions.
public final class k_2 {
    private k_2() {
    }

    public static <T> T g(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
