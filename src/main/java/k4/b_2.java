// Stands for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner under its minified name: a = INSTANCE, c = getCurrent (as a Z_2).
package k4;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class b_2 {
    /**
     * The only instance, since the constructor is private.
     */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public Z_2 c(Composer composer, int changed) {
        // Reads the owner provided nearest above in the current composition, passing Compose's
        // change flags through.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed);
        // No owner gives null, not a wrapped value.
        return owner == null ? null : Z_2.of(owner);
    }
}
