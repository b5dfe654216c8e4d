/*
 * AvatarSize.dp fixes the side for each size, and AvatarView derives the rest from it. It draws an
 * outer box of that side and an inner clipped box holding the image or icon, with an optional
 * spinner over it and an optional edit badge in the outer box's corner.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import app.image.compose.AsyncImage
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The side of an avatar of each size. */
fun AvatarSize.dp(): Dp = when (this) {
    AvatarSize.SMALL -> 24.dp
    AvatarSize.MEDIUM -> 40.dp
    AvatarSize.LARGE -> 56.dp
    AvatarSize.X_LARGE -> 96.dp
}

/**
 * A user's or an organization's avatar in the given shape and size: the image at its URL, with a
 * person (user) or a building (organization) on the muted colour as placeholder and fallback. When editable, a small edit mark sits at its corner; while loading, a spinner
 * covers it.
 */
@Composable
fun AvatarView(
    imageUrl: String?,
    size: AvatarSize = AvatarSize.MEDIUM,
    shape: Shape = CircleShape,
    subjectType: SubjectType = SubjectType.USER,
    modifier: Modifier? = null,
    contentDescription: String? = null,
    isEditable: Boolean = false,
    placeholderRes: Int = 0,
    errorRes: Int = 0,
    fallbackRes: Int = 0,
    isLoading: Boolean = false,
    showBorder: Boolean = false,
    onClick: (() -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    name: String? = null,
) {
    val colors = AppTheme.colors
    Box((modifier ?: Modifier).size(size.dp())) {
        // With showBorder, the outer clip is filled with the border colour, padded 1 dp, then
        // clipped again and filled muted, leaving a 1 dp ring; without it both fills are muted.
        // The spoken description falls back from contentDescription to name, then imageUrl, then
        // the subject type's name, such as "USER".
        Box(
            Modifier.fillMaxSize().clip(shape)
                .background(if (showBorder) colors.border else colors.muted)
                .padding(if (showBorder) 1.dp else 0.dp)
                .clip(shape).background(colors.muted)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .semantics { this.contentDescription = contentDescription ?: name ?: imageUrl ?: subjectType.name },
            contentAlignment = Alignment.Center,
        ) {
            // ORGANIZATION shows the home icon; every other subject type shows the person icon.
            val icon = if (subjectType == SubjectType.ORGANIZATION) Icons.Filled.Home else Icons.Filled.Person
            if (imageUrl != null) {
                val placeholder = rememberVectorPainter(icon)
                // The same icon painter is passed twice, so the icon shows in both slots; Crop
                // scales the image to fill the clipped box.
                AsyncImage(imageUrl, null, Modifier.fillMaxSize(), placeholder, placeholder, contentScale = ContentScale.Crop)
            } else {
                // A sixth of the side pads the icon: a MEDIUM 40 dp avatar leaves about 6.7 dp on
                // each side.
                Icon(icon, null, Modifier.fillMaxSize().padding(size.dp() / 6), tint = colors.mutedForeground)
            }
            // The spinner sits inside the clipped box, full size, over the image.
            if (isLoading) CircularProgressIndicator(Modifier.fillMaxSize(), color = colors.primary)
        }
        if (isEditable) {
            // The badge is a quarter of the side, 10 dp at MEDIUM and 24 dp at X_LARGE; it is
            // clickable only when onEdit is given.
            Icon(
                Icons.Filled.Edit, null,
                Modifier.align(Alignment.BottomEnd).size(size.dp() / 4).clip(CircleShape).background(colors.primary)
                    .then(if (onEdit != null) Modifier.clickable(onClick = onEdit) else Modifier),
                tint = colors.onPrimary,
            )
        }
    }
}
