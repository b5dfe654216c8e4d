// Stands for Fresco's Supplier.
package B8;

import com.facebook.common.internal.Supplier;

public interface n_2<T> extends Supplier<T> {
}
