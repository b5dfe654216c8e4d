package ui.core.avatar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import avatar.AvatarSize
import avatar.AvatarView
import avatar.SubjectType

/** The avatar ([AvatarView]) as the account switcher calls it. */
@Composable
fun UserAvatar(imageUrl: String?, size: AvatarSize, shape: Shape = CircleShape, subjectType: SubjectType = SubjectType.USER) =
    AvatarView(imageUrl, size, shape, subjectType)
