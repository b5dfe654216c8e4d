package storage

import java.util.concurrent.ConcurrentHashMap

enum class StorageKey {
    DEVICE_TOKEN,
}

/** Values the SDK keeps for this device, such as the token that names its client on the server. */
object SessionStorage {
    private val values = ConcurrentHashMap<StorageKey, String>()

    fun read(key: StorageKey): String? = values[key]

    fun write(key: StorageKey, value: String) {
        values[key] = value
    }

    fun remove(key: StorageKey) {
        values.remove(key)
    }
}
