package ui.core.menu

/** One entry of the more-menu: the action handed back when it is chosen, its text and its look. */
class MoreMenuItem(
    val action: Any?,
    val text: String,
    val icon: VectorImage? = null,
    val isEnabled: Boolean = true,
    val isDestructive: Boolean = false,
    val isHidden: Boolean = false,
)
