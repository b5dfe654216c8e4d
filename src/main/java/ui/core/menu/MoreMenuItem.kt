package ui.core.menu

/** One entry of the more-menu: the action handed back when it is chosen, its text and its look. */
open class MoreMenuItem(
    val action: Any?,
    val text: String,
    val icon: VectorImage? = null,
    val isEnabled: Boolean = true,
    val isDestructive: Boolean = false,
    val isHidden: Boolean = false,
)

/** A more-menu entry as the passkey rows build it. */
class MenuItem(
    action: Any?,
    text: String,
    icon: VectorImage? = null,
    isEnabled: Boolean = true,
    isDestructive: Boolean = false,
    isHidden: Boolean = false,
) : MoreMenuItem(action, text, icon, isEnabled, isDestructive, isHidden) {
    companion object {
        /** The changed flags the passkey rows hand the menu with its items: none known. */
        @JvmField val CHANGED_FLAGS = 0
    }
}

/** A more-menu entry as the email rows build it. */
fun ItemMoreMenuEntry(action: Any?, label: String, isDestructive: Boolean = false, isHidden: Boolean = false) =
    MoreMenuItem(action, label, isDestructive = isDestructive, isHidden = isHidden)
