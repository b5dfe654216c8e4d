// Stands for androidx.compose.material3.SwitchDefaults: b = colors(16 colors) with defaults (a left-out color keeps the theme's).
package t1

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.SwitchDefaults as RealSwitchDefaults

/**
 * Builds SwitchColors by taking Material3's theme-based SwitchDefaults.colors() and copying in the
 * sixteen given colours by position. They come in four groups (checked, unchecked, disabled
 * checked, disabled unchecked), each ordered as thumb, track, border, icon. The arguments carry no
 * names, so their order must match copy's parameter order exactly; swapping two lines would swap
 * those colours without any error. The theme is read on every call, so the result follows the
 * current composition's theme.
 */
object SwitchDefaults {
    @Composable
    @JvmName("b")
    fun b(
        checkedThumbColor: Color = Color.Unspecified,
        checkedTrackColor: Color = Color.Unspecified,
        checkedBorderColor: Color = Color.Unspecified,
        checkedIconColor: Color = Color.Unspecified,
        uncheckedThumbColor: Color = Color.Unspecified,
        uncheckedTrackColor: Color = Color.Unspecified,
        uncheckedBorderColor: Color = Color.Unspecified,
        uncheckedIconColor: Color = Color.Unspecified,
        disabledCheckedThumbColor: Color = Color.Unspecified,
        disabledCheckedTrackColor: Color = Color.Unspecified,
        disabledCheckedBorderColor: Color = Color.Unspecified,
        disabledCheckedIconColor: Color = Color.Unspecified,
        disabledUncheckedThumbColor: Color = Color.Unspecified,
        disabledUncheckedTrackColor: Color = Color.Unspecified,
        disabledUncheckedBorderColor: Color = Color.Unspecified,
        disabledUncheckedIconColor: Color = Color.Unspecified,
    ): SwitchColors = RealSwitchDefaults.colors().copy(
        checkedThumbColor, checkedTrackColor, checkedBorderColor, checkedIconColor,
        uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor,
        disabledCheckedThumbColor, disabledCheckedTrackColor, disabledCheckedBorderColor, disabledCheckedIconColor,
        disabledUncheckedThumbColor, disabledUncheckedTrackColor, disabledUncheckedBorderColor, disabledUncheckedIconColor,
    )
}
