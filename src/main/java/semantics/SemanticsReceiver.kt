// Stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver; it is one itself.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passes every property write to real, which stays public for setters that need it.
 */
class SemanticsReceiver(val real: SemanticsPropertyReceiver) : SemanticsPropertyReceiver by real
