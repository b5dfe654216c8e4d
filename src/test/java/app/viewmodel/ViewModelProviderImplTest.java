/*
 * Checks that ViewModelProviderImpl keeps view models in a ViewModelStore by key. The factory is
 * called only when the key holds no model or holds one of another class.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class ViewModelProviderImplTest {
    public static class First extends ViewModel {
    }

    public static class Second extends ViewModel {
    }

    @Test
    public void aStoredModelIsReusedUntilAnotherClassTakesItsKey() {
        // Records the key that the provider passes in CreationExtras on each factory call, which
        // also counts creations.
        List<String> keys = new ArrayList<>();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                keys.add(extras.get(ViewModelProvider.VIEW_MODEL_KEY));
                return (T) (modelClass == First.class ? new First() : new Second());
            }
        };
        ViewModelProviderImpl provider = new ViewModelProviderImpl(new ViewModelStore(), factory, CreationExtras.Empty.INSTANCE);

        First first = provider.getViewModel(JvmClassMappingKt.getKotlinClass(First.class), "k");
        // Same class and same key: the stored instance comes back without a factory call.
        assertSame(first, provider.getViewModel(JvmClassMappingKt.getKotlinClass(First.class), "k"));
        Second second = provider.getViewModel(JvmClassMappingKt.getKotlinClass(Second.class), "k");
        // Second now holds key k, so asking for First again creates a new instance in a third
        // factory call.
        assertNotSame(first, provider.getViewModel(JvmClassMappingKt.getKotlinClass(First.class), "k"));
        // Three entries, for the first First, for Second and for the new First; the reused lookup
        // added none.
        assertEquals(List.of("k", "k", "k"), keys);
    }
}
