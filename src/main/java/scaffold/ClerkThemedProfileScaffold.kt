package scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The profile page scaffold ([clerkThemedProfileScaffold]) as the Kotlin screens call it. */
@Composable
fun ClerkThemedProfileScaffold(
    title: String,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    onClose: (() -> Unit)? = null,
    showFooter: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) = clerkThemedProfileScaffold(modifier, errorMessage, onClose, showFooter = showFooter, title = title, content = content)
