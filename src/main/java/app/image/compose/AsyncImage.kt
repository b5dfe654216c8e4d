@file:JvmName("AsyncImageFunctions")

package app.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import f2.d_2
import s2.i_2
import T1.m_2
import z1.r_2

/** [AsyncImageKt.asyncImage] with Kotlin defaults: the image of [model] from the app's image loader. */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = AsyncImageKt.asyncImage(
    model, contentDescription, m_2.of(modifier), d_2.of(placeholder), d_2.of(error), d_2.of(fallback),
    onLoading, onSuccess, onError, null, i_2.of(contentScale), 1f, null, 0, true,
    r_2.of(currentComposer), 0, 0, 512 or 4096 or 8192 or 16384,
)
