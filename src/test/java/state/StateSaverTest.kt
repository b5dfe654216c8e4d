/*
 * Checks that the StateSaver provider writes both the initial map and later putValue calls into a
 * Bundle, keeps null entries as present keys, and leaves the caller's map untouched.
 */
package state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateSaverTest {
    @Test
    fun providerBundlesInitialAndPutValuesWithoutTouchingTheCallersMap() {
        val initial = mapOf("step" to 1, "email" to null)
        val saver = StateSaver(initial)
        saver.putValue("step", 2)
        saver.putValue("code", "123456")

        val bundle = saver.provider.saveState()
        assertEquals(2, bundle.getInt("step"))
        assertEquals("123456", bundle.getString("code"))
        assertTrue(bundle.containsKey("email"))
        assertNull(bundle.get("email"))
        // putValue on step changed only the saver's copy, not the map passed in.
        assertEquals(1, initial["step"])
    }
}
