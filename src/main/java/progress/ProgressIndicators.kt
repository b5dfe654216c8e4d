/*
 * Both functions emit the same empty spacer, Dimens.spacing() dp tall, and draw no indicator
 * themselves.
 */
package progress

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.Dimens

/**
 * The gaps around a screen's primary button, whose own spinner shows the progress: showProgress
 * comes before the button, hideProgress after it.
 */
object ProgressIndicators {
    /**
     * Dimens.spacing() is taken as a count of dp, so 8 gives an 8 dp gap.
     */
    @Composable fun showProgress() = Spacer(Modifier.height(Dimens.spacing().dp))

    @Composable fun hideProgress() = Spacer(Modifier.height(Dimens.spacing().dp))
}
