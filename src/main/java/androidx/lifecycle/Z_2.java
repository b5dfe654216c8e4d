// Stands for androidx.lifecycle.ViewModelStoreOwner under its minified name; of wraps a real owner (an i_2 too when it has a default factory).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Adapts any ViewModelStoreOwner to Z_2 and keeps the owner's store. of returns an existing Z_2
 * unchanged. An owner that also has a default factory is wrapped in WithFactory, so callers keep
 * that factory and its creation extras. Any other owner becomes a lambda that only forwards
 * getViewModelStore.
 */
public interface Z_2 extends ViewModelStoreOwner {
    static Z_2 of(ViewModelStoreOwner owner) {
        if (owner instanceof Z_2) {
            return (Z_2) owner;
        }
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return new WithFactory(owner, (HasDefaultViewModelProviderFactory) owner);
        }
        // Z_2 declares no abstract method of its own, so a method reference is enough. The result
        // is not an i_2, so no default factory is exposed for such owners.
        return owner::getViewModelStore;
    }

    final class WithFactory implements Z_2, i_2 {
        private final ViewModelStoreOwner owner;
        private final HasDefaultViewModelProviderFactory factory;

        WithFactory(ViewModelStoreOwner owner, HasDefaultViewModelProviderFactory factory) {
            this.owner = owner;
            this.factory = factory;
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return owner.getViewModelStore();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return factory.getDefaultViewModelProviderFactory();
        }

        @Override
        public CreationExtras getDefaultViewModelCreationExtras() {
            return factory.getDefaultViewModelCreationExtras();
        }
    }
}
