package avatar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The avatar ([AvatarView]) as the account page calls it. */
@Composable
fun avatar(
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
) = AvatarView(
    imageUrl, size, shape, subjectType, modifier, contentDescription, isEditable, placeholderRes, errorRes, fallbackRes,
    isLoading, showBorder, onClick, onEdit, name,
)
