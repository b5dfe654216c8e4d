/*
 * Defines the app's colours, text styles and corner shape and supplies them to composables through
 * composition locals. withTheme wraps content in a MaterialTheme whose scheme is built from
 * LightAppColors, then provides those colours and DefaultAppTypography through LocalAppColors and
 * LocalAppTypography. AppTheme and its getters read those locals back; outside withTheme they get
 * the same light defaults from the locals' initial values. Shapes are not held in a local: every
 * shape accessor returns the one controlShape.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shapes.ShapeSpec

/** The colours of the app's screens; Java reads each as a packed colour (long). */
class AppColors(
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getOnPrimary") val onPrimary: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getForeground") val foreground: Color,
    @get:JvmName("getMutedForeground") val mutedForeground: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getDanger") val danger: Color,
    @get:JvmName("getBorderColor") val borderColor: Color,
    @get:JvmName("getIconTint") val iconTint: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getMuted") val muted: Color,
    @get:JvmName("getSuccess") val success: Color,
    @get:JvmName("getWarning") val warning: Color,
    @get:JvmName("getShadow") val shadow: Color,
) {
    /** The same colours under the other names the screens read them by. */
    @get:JvmName("getIcon") val icon: Color get() = iconTint
    @get:JvmName("getIconColor") val iconColor: Color get() = iconTint
    @get:JvmName("getError") val error: Color get() = danger
    @get:JvmName("getNeutral") val neutral: Color get() = muted
    @get:JvmName("getSecondaryText") val secondaryText: Color get() = mutedForeground
    @get:JvmName("getTextSecondary") val textSecondary: Color get() = mutedForeground

    /**
     * Each of these reads the colour's raw packed bits (Color.value) as a Long without converting
     * or clamping them.
     */
    fun mutedContent(): Long = mutedForeground.value.toLong()

    fun surface(): Long = surface.value.toLong()

    fun danger(): Long = danger.value.toLong()

    fun background(): Long = background.value.toLong()

    fun onSurface(): Long = foreground.value.toLong()
}

/** The text styles of the app's screens. */
class AppTypography(val body: TextStyle, val button: TextStyle, val title: TextStyle, val caption: TextStyle) {
    /**
     * The Material-style names map onto the four base styles: bodyLarge and body() give body, and
     * bodySmall gives caption.
     */
    val bodyMedium: TextStyle get() = body
    val bodySmall: TextStyle get() = caption
    val titleMedium: TextStyle get() = title
    val labelLarge: TextStyle get() = button

    fun body(): TextStyle = body

    fun bodyLarge(): TextStyle = body
}

/** One theme shape, under each shape name its callers use. */
class ThemeShape(shape: Shape) : Y0.j_2, ShapeSpec, Shape by shape

/**
 * iconTint is set equal to mutedForeground, but the two are separate fields, so either can change
 * alone; border and borderColor are also separate colours.
 */
val LightAppColors = AppColors(
    primary = Color(0xFF3B4CCA),
    onPrimary = Color.White,
    background = Color.White,
    foreground = Color(0xFF1F2128),
    mutedForeground = Color(0xFF5F6270),
    surface = Color(0xFFF7F7F9),
    danger = Color(0xFFC62828),
    borderColor = Color.Black,
    border = Color(0xFFD9DAE0),
    iconTint = Color(0xFF5F6270),
    muted = Color(0xFFF0F1F4),
    success = Color(0xFF2E7D32),
    warning = Color(0xFFB26A00),
    shadow = Color.Black,
)

/**
 * button differs from body only in its medium weight; title is the only style above 14 sp.
 */
val DefaultAppTypography = AppTypography(
    body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    button = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    title = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold),
    caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

/**
 * A static local recomposes the whole provided subtree when its value changes, not just its
 * readers; the lambda supplies the value read outside any provider.
 */
val LocalAppColors = staticCompositionLocalOf { LightAppColors }
val LocalAppTypography = staticCompositionLocalOf { DefaultAppTypography }

/**
 * One 8 dp rounded shape is shared by shapes() and menuShape(), so changing it changes both.
 */
private val controlShape = ThemeShape(RoundedCornerShape(8.dp))

/** The app theme: colours, text styles and shapes of the current composition. */
object AppTheme {
    @Composable @ReadOnlyComposable
    fun colors(): AppColors = LocalAppColors.current

    @Composable @ReadOnlyComposable
    fun typography(): AppTypography = LocalAppTypography.current

    @Composable @ReadOnlyComposable
    fun shapes(): ThemeShape = controlShape

    @Composable @ReadOnlyComposable
    fun menuShape(): ThemeShape = controlShape

    /** The same values as properties, as Kotlin callers and Java getters read them. */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    // colors and computedColors read the same local and so always return the same instance.
    val computedColors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
}

/**
 * Puts content under the app theme: Material3 colours taken from the app colours, and the app
 * colours and text styles. The options carry no settings of their own yet.
 */
@Composable
fun withTheme(options: ThemeOptions? = null, content: @Composable () -> Unit) {
    val colors = LightAppColors
    // Only nine scheme slots are set: surface takes the app background and surfaceContainer the
    // app surface, and every other slot keeps lightColorScheme's default.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            background = colors.background,
            onBackground = colors.foreground,
            surface = colors.background,
            onSurface = colors.foreground,
            surfaceContainer = colors.surface,
            onSurfaceVariant = colors.mutedForeground,
            error = colors.danger,
        ),
    ) {
        // The provider sits inside MaterialTheme, so content sees both the Material3 scheme and
        // the app locals, built from one colours object that keeps them in step.
        CompositionLocalProvider(LocalAppColors provides colors, LocalAppTypography provides DefaultAppTypography, content = content)
    }
}
