// Stands for androidx.compose.ui.focus.FocusRequester's synthetic requestFocus$default: f (mask 1 = the Enter direction).
package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester as RealFocusRequester

/**
 * Bit 1 of mask overrides direction with Enter; marker is ignored.
 */
object FocusRequester {
    /**
     * f picks the entry whose int value equals direction; when none matches, first throws
     * NoSuchElementException.
     */
    private val directions = with(FocusDirection) { listOf(Next, Previous, Left, Right, Up, Down, Enter, Exit) }

    // A value class's hash is its int value.
    @JvmStatic fun f(requester: RealFocusRequester, direction: Int, mask: Int, marker: Any?): Boolean =
        requester.requestFocus(if (mask and 1 != 0) FocusDirection.Enter else directions.first { it.hashCode() == direction })
}
