/*
 * Three ways to build a menu entry, all ending in a MoreMenuItem: the base class itself, MenuItem
 * with its Java defaults-mask constructor, and ItemMoreMenuEntry, which leaves the icon null and
 * the entry enabled. For example, mask 12 (4 plus 8) drops the given icon and forces enabled to
 * true, while the destructive and hidden flags are kept as passed; the marker argument is never
 * read.
 */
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
    /** The defaults form Java callers use: mask bits 4, 8, 16, 32 leave icon, enabled, destructive, hidden at their defaults. */
    constructor(action: Any?, text: String, icon: VectorImage?, isEnabled: Boolean, isDestructive: Boolean, isHidden: Boolean, mask: Int, marker: Any?) :
        this(action, text, if (mask and 4 != 0) null else icon, if (mask and 8 != 0) true else isEnabled,
            if (mask and 16 != 0) false else isDestructive, if (mask and 32 != 0) false else isHidden)

    companion object {
        /** The changed flags the passkey rows hand the menu with its items: none known. */
        @JvmField val CHANGED_FLAGS = 0
    }
}

/** A more-menu entry as the email rows build it. */
fun ItemMoreMenuEntry(action: Any?, label: String, isDestructive: Boolean = false, isHidden: Boolean = false) =
    MoreMenuItem(action, label, isDestructive = isDestructive, isHidden = isHidden)
