package state

import D4.f_2
import D4.j_2
import android.os.Bundle
import m3.e_2
import kotlinx.coroutines.flow.MutableStateFlow as y_2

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
    private val providers: MutableMap<String, f_2.b_2> = mutableMapOf()
    private val liveValues: MutableMap<String, y_2<Any?>> = mutableMapOf()
    private val liveValuesByKey: MutableMap<String, y_2<Any?>> = mutableMapOf()

    private val stateProvider = f_2.b_2 {
        saveState()
    }

    /**
     * Returns the provider that bundles the saved values
     */
    val provider: f_2.b_2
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
            putValue(key, provider.a())
        }

        // Every entry in values is bundled, including null values and untouched initialState keys.
        return e_2.b(*values.map { it.key to it.value }.toTypedArray()).also {
            j_2.a(it)
        }
    }
}
