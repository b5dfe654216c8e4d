/*
 * Looks up ViewModels by key in a ViewModelStore and creates them with a factory when none is
 * stored, holding a lock so that callers sharing a key get the same instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * The implementation of [ViewModelProvider] to retrieve scoped [ViewModel]s.
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras,
) {
    private val lock = Any()

    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass),
    ): T {
        synchronized(lock) {
            val existing = store[key]

            // isInstance is false both for null and for a ViewModel of another class under the
            // same key, and either case creates a new one, replacing it.
            if (modelClass.isInstance(existing)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    // The non-null assertion holds because isInstance has just returned true.
                    factory.onRequery(existing!!)
                }

                @Suppress("UNCHECKED_CAST")
                return existing as T
            }

            // Copies the default extras and adds the key, so the factory can read it through
            // VIEW_MODEL_KEY.
            val extras = MutableCreationExtras(defaultExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key

            val viewModel = factory.createViewModel(modelClass, extras)

            store.put(key, viewModel)
            return viewModel
        }
    }
}
