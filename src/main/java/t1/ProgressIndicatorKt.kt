// Stands for androidx.compose.material3.ProgressIndicatorKt: t = CircularProgressIndicator (indeterminate, with gap).
@file:JvmName("ProgressIndicatorKt")

package t1

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Draws Material3's indeterminate circular progress indicator. Every default comes from
 * ProgressIndicatorDefaults, so t() alone draws the stock indicator. gapSize sets the space
 * between the moving arc and the track. The modifier passes through T1.Modifier.unwrap before use.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
@JvmName("t")
fun t(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
) = CircularProgressIndicator(T1.Modifier.unwrap(modifier), color, strokeWidth, trackColor, strokeCap, gapSize)
