/*
 * Exercises React Native bridge pieces under Robolectric. It checks the wallet package's module
 * lookup and module info, and JsonBridgeConverter in both directions, from org.json objects to
 * readable maps and back.
 */
package app.reactnative

import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactNativePartsTest {

    @Test
    fun thePackageHandsTheHostItsWalletModuleAndItsInfo() {
        val pkg = SolanaWalletPackage()
        val context = ReactApplicationContext(ApplicationProvider.getApplicationContext())
        assertEquals("SolanaMobileWalletAdapter", pkg.getModule("SolanaMobileWalletAdapter", context)!!.getName())
        // Any name other than the module's own gives null rather than a module.
        assertNull(pkg.getModule("Other", context))
        val info = pkg.getReactModuleInfoProvider().getReactModuleInfos().getValue("SolanaMobileWalletAdapter")
        // The info marks the module as a TurboModule that is created lazily, not when the host
        // starts.
        assertEquals(true, info.isTurboModule)
        assertEquals(false, info.needsEagerInit)
    }

    @Test
    fun jsonRoundTripsThroughReadableMaps() {
        // Covers every JSON kind: string, int, double, boolean, a mixed array holding a nested
        // object, and a nested long of 5000000000, which is above Int.MAX_VALUE of 2147483647.
        val json = JSONObject("""{"name":"Ada","age":36,"score":1.5,"admin":true,"tags":["a",2,{"k":"v"}],"nested":{"big":5000000000}}""")
        val map = JsonBridgeConverter.INSTANCE.toReadableMap(json)
        assertEquals(ReadableType.Number, map.getType("age"))
        // A Long falls to the last branch and becomes a string.
        assertEquals("5000000000", map.getMap("nested")!!.getString("big"))
        val back = JsonBridgeConverter.INSTANCE.toJsonObject(map)
        assertEquals("Ada", back.getString("name"))
        // Compared as a double with zero tolerance, since bridge maps hold numbers as doubles.
        assertEquals(36.0, back.getDouble("age"), 0.0)
        assertEquals(true, back.getBoolean("admin"))
        assertEquals("v", back.getJSONArray("tags").getJSONObject(2).getString("k"))

        // Null entries are dropped inside arrays and kept in maps.
        val withNulls = WritableNativeMap().apply {
            putString("missing", null)
            putArray("list", WritableNativeArray().apply { pushString(null); pushInt(1) })
        }
        val converted = JsonBridgeConverter.INSTANCE.toJsonObject(withNulls)
        // The key stays present, with JSONObject.NULL as its value.
        assertEquals(JSONObject.NULL, converted.get("missing"))
        // Length 1: only the pushed int is left.
        assertEquals(1, converted.getJSONArray("list").length())
    }
}
