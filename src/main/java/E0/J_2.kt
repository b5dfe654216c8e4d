// Stands for androidx.compose.animation.SharedTransitionScope (of wraps a real scope): c = rememberSharedContentState, a = sharedElement$default (mask 124: the last five defaulted).
@file:OptIn(ExperimentalSharedTransitionApi::class)
package E0

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import T1.m_2

/**
 * Wraps a SharedTransitionScope. Equality and hash go by the wrapped scope, so two wrappers of one
 * scope compare equal.
 */
class J_2 private constructor(val real: SharedTransitionScope) {
    @Composable fun c(key: Any): SharedTransitionScope.SharedContentState = real.rememberSharedContentState(key)

    override fun equals(other: Any?): Boolean = other is J_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic fun of(scope: SharedTransitionScope): J_2 = J_2(scope)

        // The value 124 is 4+8+16+32+64, the bits of the five trailing parameters. When all five
        // bits are set, as in a mask of 124 or 127, the two-argument sharedElement supplies the
        // library defaults. With any of them clear, as in a mask of 120, the long call runs, and
        // boundsTransform, placeHolderSize and clipInOverlayDuringTransition are forced with !!,
        // so the caller passes real values for all five.
        @JvmStatic fun a(
            scope: J_2, modifier: Modifier, state: SharedTransitionScope.SharedContentState?, visibilityScope: AnimatedVisibilityScope?,
            boundsTransform: BoundsTransform?, placeHolderSize: SharedTransitionScope.PlaceHolderSize?, renderInOverlayDuringTransition: Boolean,
            zIndexInOverlay: Float, clipInOverlayDuringTransition: SharedTransitionScope.OverlayClip?, mask: Int, marker: Any?,
        ): m_2 = with(scope.real) {
            val base = m_2.unwrap(modifier)
            // A j_2 gives up the scope it holds, any other scope is used as is, and a null scope
            // throws at !!.
            val visibility = (visibilityScope as? j_2)?.real ?: visibilityScope!!
            m_2.of(
                if (mask and 124 == 124) base.sharedElement(state!!, visibility)
                else base.sharedElement(state!!, visibility, boundsTransform!!, placeHolderSize!!, renderInOverlayDuringTransition, zIndexInOverlay, clipInOverlayDuringTransition!!)
            )
        }
    }
}
