// Stands for Fresco's Suppliers (b = BOOLEAN_FALSE).
package B8;

import com.facebook.common.internal.Suppliers;

public final class o_2 {
    public static final n_2<Boolean> b = Suppliers.BOOLEAN_FALSE::get;

    private o_2() {
    }
}
