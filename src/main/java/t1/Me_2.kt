// Stands for androidx.compose.material3.SnackbarHostState (final, so held as real).
package t1

import androidx.compose.material3.SnackbarHostState

/**
 * Creates its own SnackbarHostState when constructed and exposes it as real.
 */
class Me_2 {
    val real = SnackbarHostState()
}
