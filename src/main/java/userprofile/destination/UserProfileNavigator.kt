/*
 * Moves through the profile's pages on a back stack it is given, with a composition local that
 * hands the navigator to the pages.
 */
package userprofile.destination

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavKey

/** Moves through the profile's screens: [back] and [close] pop one, and on the first one leave the profile. */
class UserProfileNavigator(private val backStack: MutableList<NavKey>, private val onClose: () -> Unit) {
    fun navigate(destination: NavKey) {
        // Appends without checking, so pushing a key already on the stack adds a second copy.
        backStack.add(destination)
    }

    /** Pops the current screen; on the first one this leaves the profile. */
    fun back() {
        // For example, from [Account, Security], back leaves [Account]. Calling it again calls
        // onClose and leaves the stack untouched.
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else onClose()
    }

    fun navigateBack() = back()

    fun close() = back()
}

/**
 * A page composed without a provider fails on reading the local.
 */
val LocalUserProfileNavigator = staticCompositionLocalOf<UserProfileNavigator> { error("No profile navigator") }
