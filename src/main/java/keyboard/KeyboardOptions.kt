// Stands for androidx.compose.foundation.text.KeyboardOptions, built through its defaulted constructor (mask bit i = argument i left out); types and actions are their real int values.
package keyboard

import androidx.compose.foundation.text.KeyboardOptions as RealKeyboardOptions
import textinput.ImeAction
import textinput.KeyboardType

class KeyboardOptions(
    capitalization: Int,
    autoCorrectEnabled: Boolean?,
    keyboardType: Int,
    imeAction: Int,
    platformImeOptions: Any?,
    showKeyboardOnFocus: Boolean?,
    hintLocales: Any?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
) {
    /**
     * Copies KeyboardOptions.Default and overrides only three fields. Mask bit 2 sends
     * autoCorrectEnabled as null, bit 4 keeps Default's keyboard type and bit 8 its IME action;
     * otherwise the ints go through KeyboardType.of and ImeAction.of. Example: mask 12 keeps
     * Default's type and action and applies only autoCorrectEnabled.
     */
    @JvmField val real: RealKeyboardOptions = RealKeyboardOptions.Default.copy(
        autoCorrectEnabled = if (mask and 2 != 0) null else autoCorrectEnabled,
        keyboardType = if (mask and 4 != 0) RealKeyboardOptions.Default.keyboardType else KeyboardType.of(keyboardType),
        imeAction = if (mask and 8 != 0) RealKeyboardOptions.Default.imeAction else ImeAction.of(imeAction),
    )
}
