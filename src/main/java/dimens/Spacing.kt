/*
 * Keeps the screens' paddings as Dp values, and the JvmName annotations fix the names that Java
 * code such as Dimens calls. headerHorizontalPadding is a getter over horizontalPadding, so both
 * stay at 24 dp together. standard and verticalPadding are both 16 dp.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the auth and profile screens. */
object Spacing {
    /** The padding at a screen's left and right edges. */
    @JvmStatic @JvmName("horizontalPadding")
    fun horizontalPadding(): Dp = 24.dp

    @JvmStatic @JvmName("verticalPadding")
    fun verticalPadding(): Dp = 16.dp

    /** The usual gap between a screen's parts. */
    @JvmStatic @get:JvmName("getStandard")
    val standard: Dp = 16.dp

    /** The space above a profile section. */
    @JvmStatic @get:JvmName("getSectionTopPadding")
    val sectionTopPadding: Dp = 24.dp

    /** The padding at the sides of a profile section's title. */
    @JvmStatic @get:JvmName("getHeaderHorizontalPadding")
    val headerHorizontalPadding: Dp get() = horizontalPadding()
}

/** Sizes of the auth screens' header. */
object AuthDimens {
    /** The space above a form's title. */
    @JvmStatic @JvmName("headerHeight")
    fun headerHeight(): Dp = 32.dp
}
