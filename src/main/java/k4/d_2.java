// Stands for androidx.lifecycle.viewmodel.compose.ViewModelKt: b = viewModel(KClass, owner, key, factory, extras).
package k4;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

public final class d_2 {
    private d_2() {
    }

    /**
     * Forwards everything to the library's viewModel. The same owner and key return the stored
     * instance across recompositions, and factory with extras run only when none exists yet;
     * changed and mask pass the Compose flags and default bits through.
     */
    public static <VM extends ViewModel> VM b(KClass<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer, int changed, int mask) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, mask);
    }
}
