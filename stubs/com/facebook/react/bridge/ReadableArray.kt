package com.facebook.react.bridge

// Stand-in for React Native's bridge values (react-android is not served): the read and write
// sides of the JS arrays and maps that native modules exchange with JavaScript.

enum class ReadableType { Null, Boolean, Number, String, Map, Array }

interface ReadableArray {
    fun size(): Int
    fun getType(index: Int): ReadableType
    fun getArray(index: Int): ReadableArray?
    fun getBoolean(index: Int): Boolean
    fun getDouble(index: Int): Double
    fun getMap(index: Int): ReadableMap?
    fun getString(index: Int): String?
}

interface ReadableMapKeySetIterator {
    fun hasNextKey(): Boolean
    fun nextKey(): String
}

interface ReadableMap {
    fun getType(name: String): ReadableType
    fun getArray(name: String): ReadableArray?
    fun getBoolean(name: String): Boolean
    fun getDouble(name: String): Double
    fun getMap(name: String): ReadableMap?
    fun getString(name: String): String?
    fun keySetIterator(): ReadableMapKeySetIterator
}

interface WritableArray : ReadableArray {
    fun pushArray(array: ReadableArray?)
    fun pushBoolean(value: Boolean)
    fun pushDouble(value: Double)
    fun pushInt(value: Int)
    fun pushMap(map: ReadableMap?)
    fun pushString(value: String?)
}

interface WritableMap : ReadableMap {
    fun putArray(key: String, array: ReadableArray?)
    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putInt(key: String, value: Int)
    fun putMap(key: String, map: ReadableMap?)
    fun putString(key: String, value: String?)
}

private fun typeOf(value: Any?): ReadableType = when (value) {
    null -> ReadableType.Null
    is Boolean -> ReadableType.Boolean
    is Number -> ReadableType.Number
    is String -> ReadableType.String
    is ReadableMap -> ReadableType.Map
    else -> ReadableType.Array
}

class WritableNativeArray : WritableArray {
    private val values = mutableListOf<Any?>()

    override fun size() = values.size
    override fun getType(index: Int) = typeOf(values[index])
    override fun getArray(index: Int) = values[index] as ReadableArray?
    override fun getBoolean(index: Int) = values[index] as Boolean
    override fun getDouble(index: Int) = (values[index] as Number).toDouble()
    override fun getMap(index: Int) = values[index] as ReadableMap?
    override fun getString(index: Int) = values[index] as String?
    override fun pushArray(array: ReadableArray?) { values += array }
    override fun pushBoolean(value: Boolean) { values += value }
    override fun pushDouble(value: Double) { values += value }
    override fun pushInt(value: Int) { values += value }
    override fun pushMap(map: ReadableMap?) { values += map }
    override fun pushString(value: String?) { values += value }
}

class WritableNativeMap : WritableMap {
    private val values = linkedMapOf<String, Any?>()

    /**
     * A missing key reads as Null here, while React Native's native map throws NoSuchKeyException
     * for it.
     */
    override fun getType(name: String) = typeOf(values[name])
    override fun getArray(name: String) = values[name] as ReadableArray?
    override fun getBoolean(name: String) = values[name] as Boolean
    override fun getDouble(name: String) = (values[name] as Number).toDouble()
    override fun getMap(name: String) = values[name] as ReadableMap?
    override fun getString(name: String) = values[name] as String?
    override fun keySetIterator(): ReadableMapKeySetIterator = object : ReadableMapKeySetIterator {
        private val keys = values.keys.toList().iterator()
        override fun hasNextKey() = keys.hasNext()
        override fun nextKey() = keys.next()
    }
    /**
     * As with pushArray, a put array or map stays shared here rather than being consumed as it is
     * by React Native's native map.
     */
    override fun putArray(key: String, array: ReadableArray?) { values[key] = array }
    override fun putBoolean(key: String, value: Boolean) { values[key] = value }
    override fun putDouble(key: String, value: Double) { values[key] = value }
    override fun putInt(key: String, value: Int) { values[key] = value }
    override fun putMap(key: String, map: ReadableMap?) { values[key] = map }
    override fun putString(key: String, value: String?) { values[key] = value }
}
