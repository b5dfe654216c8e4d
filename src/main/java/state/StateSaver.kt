package state

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds saved state values and bundles them through a saved state provider.
 *
 * Putting a value also updates the observable values registered for the same key.
 */
class StateSaver(initialState: Map<String, Any?> = emptyMap()) {

    /**
     * Copies initialState, so later puts never write into the caller's map.
     */
    private val values: MutableMap<String, Any?> = initialState.toMutableMap()
    private val providers: MutableMap<String, SavedStateRegistry.SavedStateProvider> = mutableMapOf()
    private val liveValues: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()
    private val liveValuesByKey: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    private val stateProvider = SavedStateRegistry.SavedStateProvider {
        saveState()
    }

    /**
     * Returns the provider that bundles the saved values
     */
    val provider: SavedStateRegistry.SavedStateProvider
        get() = stateProvider

    /**
     * Puts or overwrites the previously saved value at `key`
     */
    fun putValue(key: String, value: Any?) {
        values[key] = value
        liveValues[key]?.value = value
        liveValuesByKey[key]?.value = value
    }

    /**
     * Bundles saved values into an object returned by the provider
     */
    private fun saveState(): Bundle {
        // Live values are written first and providers second, so a provider registered under the
        // same key overwrites that key in the bundle.
        liveValuesByKey.toMap().forEach { (key, liveValue) ->
            putValue(key, liveValue.value)
        }
        providers.toMap().forEach { (key, provider) ->
            putValue(key, provider.saveState())
        }

        // Every entry in values is bundled, including null values and untouched initialState keys.
        return bundleOf(*values.map { it.key to it.value }.toTypedArray())
    }
}
