package menu

import ui.core.menu.MoreMenuItem

/** A more-menu entry as the connected-account rows build it. */
fun DropdownAction(action: Any?, label: String, enabled: Boolean = true, destructive: Boolean = false) =
    MoreMenuItem(action, label, isEnabled = enabled, isDestructive = destructive)
