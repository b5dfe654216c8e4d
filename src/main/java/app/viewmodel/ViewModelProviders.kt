/*
 * Builds the store key a view model gets without one of its own, and calls a factory's create with
 * a KClass.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal object ViewModelProviders {
    private const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"

    /** The store key of a view model class given no key of its own. */
    fun <T : ViewModel> getDefaultKey(modelClass: KClass<T>): String {
        val name = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // For a class app.Foo the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.Foo"; local and anonymous classes
        // have no qualified name and fail requireNotNull.
        return "$DEFAULT_KEY:$name"
    }
}

internal fun <T : ViewModel> ViewModelProvider.Factory.createViewModel(
    modelClass: KClass<T>,
    extras: CreationExtras,
): T = create(modelClass, extras)
