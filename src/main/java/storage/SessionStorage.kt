/*
 * Keeps per-device values in an in-memory concurrent map keyed by StorageKey and reports every
 * write and removal to one optional listener.
 */
package storage

import java.util.concurrent.ConcurrentHashMap

enum class StorageKey {
    DEVICE_TOKEN,
    SHARED_SESSION_SYNC_SNAPSHOT,
    BIOMETRIC_RECORD,
}

/** Values the SDK keeps for this device, such as the token that names its client on the server. */
object SessionStorage {
    private val values = ConcurrentHashMap<StorageKey, String>()

    /** Told of each change: the key, its previous value and its new one (null when removed). */
    @Volatile
    var deviceTokenSetter: ((StorageKey, String?, String?) -> Unit)? = null

    fun read(key: StorageKey): String? = values[key]

    fun write(key: StorageKey, value: String) {
        val previous = values.put(key, value)
        // The listener runs after the map has changed, on the writing thread; previous is null
        // when the key was new.
        deviceTokenSetter?.invoke(key, previous, value)
    }

    fun remove(key: StorageKey) {
        val previous = values.remove(key)
        // The listener is called even when the key was absent, and then both values are null.
        deviceTokenSetter?.invoke(key, previous, null)
    }
}
