// Stands for androidx.compose.foundation.text.KeyboardOptions, built through its default-argument constructor; options is the real one.
package a1

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList
import kotlin.jvm.internal.DefaultConstructorMarker

class B1_2(
    capitalization: Int,
    autoCorrectEnabled: Boolean?,
    keyboardType: Int,
    imeAction: Int,
    platformImeOptions: PlatformImeOptions?,
    showKeyboardOnFocus: Boolean?,
    hintLocales: LocaleList?,
    mask: Int,
    marker: Any?,
) {
    /**
     * Looks up the KeyboardOptions default-argument constructor, whose trailing int and marker
     * follow the seven options, and calls it reflectively with the marker as null. Each mask bit
     * makes that constructor use its own default for the matching option instead of the value
     * passed. If no public constructor has exactly these parameter types, getConstructor throws
     * NoSuchMethodException.
     */
    val options: KeyboardOptions = KeyboardOptions::class.java.getConstructor(
        Int::class.javaPrimitiveType, java.lang.Boolean::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        PlatformImeOptions::class.java, java.lang.Boolean::class.java, LocaleList::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java,
    ).newInstance(capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales, mask, null)
}
