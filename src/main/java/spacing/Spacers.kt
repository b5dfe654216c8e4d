/*
 * Supplies spacers sized as halves or multiples of Dimens.spacing(), so changing that one base
 * value rescales every gap.
 */
package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.Dimens

/** Fixed gaps between a screen's parts, in steps of the base spacing. */
object Spacers {
    @Composable fun SmallVertical() = Spacer(Modifier.height((Dimens.spacing() / 2).dp))

    @Composable fun Vertical() = Spacer(Modifier.height(Dimens.spacing().dp))

    @Composable fun MediumVertical() = Spacer(Modifier.height((Dimens.spacing() * 2).dp))

    /**
     * Three base steps: a base of 8 gives a 24 dp gap.
     */
    @Composable fun LargeVertical() = Spacer(Modifier.height((Dimens.spacing() * 3).dp))

    /** A small gap that works in a row as in a column. */
    @Composable fun Small() = Spacer(Modifier.width((Dimens.spacing() / 2).dp).height((Dimens.spacing() / 2).dp))

    /**
     * verticalSpacer and spacer are further names for Vertical and give the same base-sized gap.
     */
    @Composable fun verticalSpacer() = Vertical()

    @Composable fun spacer() = Vertical()
}
