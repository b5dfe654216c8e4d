/*
 * Renders an image through rememberAsyncImagePainter and a Box instead of a content node, so each
 * state can have its own composable content. The painter's state flow is collected inside the Box,
 * so a state change recomposes only that content. A Loading, Success or Error state with a slot
 * composes the slot in a C_2 scope. Any other state, or one without a slot, lays out a
 * SubcomposeContentPainterElement that draws the painter.
 */
@file:JvmName("SingletonSubcomposeAsyncImageKt")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.Layout
import app.coil.compose.ComposeUtilsKt
import app.coil.compose.SubcomposeContentPainterElement
import b2.C0_2
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.ConstraintsSizeResolver
import coil3.compose.rememberAsyncImagePainter
import s2.i_2
import T1.c_2
import T1.m_2
import z1.r_2

/**
 * Loads [model] with [imageLoader] and composes the slot of the current state (loading, success,
 * error) in a box; a state without a slot draws the painter itself.
 */
@Composable
fun subcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader,
    modifier: m_2 = m_2.d,
    transform: Function1<*, *>,
    loading: Function4<Any?, Any?, Any?, Any?, Any?>?,
    success: Function4<Any?, Any?, Any?, Any?, Any?>?,
    error: Function4<Any?, Any?, Any?, Any?, Any?>?,
    onLoading: Function1<*, *>?,
    onSuccess: Function1<*, *>?,
    onError: Function1<*, *>?,
    alignment: c_2,
    contentScale: i_2,
    alpha: Float,
    colorFilter: C0_2?,
    filterQuality: Int,
    clipToBounds: Boolean,
) {
    val request = ComposeUtilsKt.rememberRequestWithSizeResolver(model, contentScale, r_2.of(currentComposer), 0)
    ComposeUtilsKt.validateRequest(request)
    // transform is cast to the painter's type, and the helper merges the three callbacks into one
    // onState.
    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
        transform = transform as (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState = ComposeUtilsKt.createCallbackListener(onLoading, onSuccess, onError) as ((AsyncImagePainter.State) -> Unit)?,
        contentScale = contentScale,
        filterQuality = FilterQuality(filterQuality),
    )
    // When the request sizes itself from constraints, its resolver is chained onto the Box's
    // modifier, so it receives the Box's constraints.
    val sizeResolver = request.sizeResolver
    // propagateMinConstraints passes the Box's minimum size on to the slot or the painter layout,
    // so they fill at least that.
    Box(
        modifier = if (sizeResolver is ConstraintsSizeResolver) modifier.then(sizeResolver) else modifier,
        contentAlignment = alignment,
        propagateMinConstraints = true,
    ) {
        // Collecting here subscribes inside the Box's content, so only that content recomposes on
        // each new state.
        val state by painter.state.collectAsState()
        // The Empty state, and any state whose slot is null, falls through to drawing the painter.
        val slot = when (state) {
            is AsyncImagePainter.State.Loading -> loading
            is AsyncImagePainter.State.Success -> success
            is AsyncImagePainter.State.Error -> error
            else -> null
        }
        if (slot != null) {
            // The slot receives a C_2 built from this Box and the painter, so it can align content
            // and draw the painter, then the state.
            slot.invoke(C_2(this, painter), state, r_2.of(currentComposer), 0)
        } else {
            // The chain starts from a bare Modifier because the caller's modifier is already on
            // the Box.
            Layout(
                modifier = Modifier.then(
                    SubcomposeContentPainterElement(painter, alignment, contentScale, alpha, colorFilter?.real, clipToBounds, contentDescription),
                ),
                measurePolicy = ComposeUtilsKt.getSizeMeasurePolicy(),
            )
        }
    }
}
