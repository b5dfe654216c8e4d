/*
 * Each function adds one empty Spacer of fixed height to its caller's layout, so gaps match across
 * pages; section gaps are widest at 24 dp and text gaps narrowest at 4 dp.
 */
package scaffold

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gaps between the parts of a profile page. */
object ProfileScaffoldDefaults {
    @Composable fun sectionSpacer() = Spacer(Modifier.height(24.dp))

    @Composable fun avatarSpacer() = Spacer(Modifier.height(16.dp))

    @Composable fun textSpacer() = Spacer(Modifier.height(4.dp))

    @Composable fun buttonSpacer() = Spacer(Modifier.height(16.dp))
}
