/*
 * Checks that getDefaultConfig returns one shared instance, whose keyboard options equal a freshly
 * built phone keyboard with a Done action and autocorrection off.
 */
package phone

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DefaultConfigsTest {
    @Test
    fun phoneInputSharesOnePhoneKeyboardWithDoneAndNoAutocorrect() {
        assertSame(DefaultConfigs.getDefaultConfig(), DefaultConfigs.getDefaultConfig())
        assertEquals(
            KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            DefaultConfigs.getDefaultConfig().options,
        )
    }
}
