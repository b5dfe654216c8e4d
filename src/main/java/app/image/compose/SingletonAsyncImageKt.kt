/*
 * Composes an image as a Layout whose only behavior is a ContentPainterElement modifier. The
 * element carries the remembered request, the loader and every draw setting to the content node,
 * which owns the painter. The helper listeners turn the three painters into one state transform
 * and the three callbacks into one onState listener.
 */
@file:JvmName("SingletonAsyncImageKt")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.Layout
import app.coil.compose.ComposeUtilsKt
import app.coil.compose.ContentPainterElement
import b2.C0_2
import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePainter
import f2.d_2
import s2.i_2
import T1.c_2
import T1.m_2
import z1.r_2

/**
 * Shows the image of [model] loaded by [imageLoader]: the request is remembered with a size
 * resolver for the content scale, checked, and drawn by a content painter node; the painters
 * stand in for the loading, error and null-data states, and the callbacks hear each state.
 */
@Composable
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader,
    modifier: m_2 = m_2.d,
    placeholder: d_2?,
    error: d_2?,
    fallback: d_2?,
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
    // One wrapped composer is shared by both remember calls below.
    val composer = r_2.of(currentComposer)
    val request = ComposeUtilsKt.rememberRequestWithSizeResolver(model, contentScale, composer, 0)
    ComposeUtilsKt.validateRequest(request)
    val previewHandler = ComposeUtilsKt.rememberPreviewHandler(composer, 0)
    Layout(
        modifier = modifier.then(
            ContentPainterElement(
                request = request,
                imageLoader = imageLoader,
                modelEqualityDelegate = AsyncImageModelEqualityDelegate.Default,
                transform = ComposeUtilsKt.createTransformListener(placeholder, error, fallback)
                    as (AsyncImagePainter.State) -> AsyncImagePainter.State,
                onState = ComposeUtilsKt.createCallbackListener(onLoading, onSuccess, onError)
                    as ((AsyncImagePainter.State) -> Unit)?,
                filterQuality = FilterQuality(filterQuality),
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter?.real,
                clipToBounds = clipToBounds,
                previewHandler = previewHandler,
                contentDescription = contentDescription,
            ),
        ),
        measurePolicy = ComposeUtilsKt.getSizeMeasurePolicy(),
    )
}
