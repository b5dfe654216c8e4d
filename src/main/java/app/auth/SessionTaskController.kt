package app.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavKey
import navigation.AuthDestination
import signup.SignUpData

/**
 * Drives the auth flow: the back stack of its screens, the values the user typed that more than
 * one screen shows, and where a sign-up goes next.
 */
class SessionTaskController(
    private val backStack: MutableList<NavKey>,
    private val start: AuthDestination,
    private val onExit: () -> Unit = {},
) {
    var email by mutableStateOf("")
    var password by mutableStateOf("")
    var isLoading by mutableStateOf(false)
    var newPassword by mutableStateOf("")
    var confirmPassword by mutableStateOf("")

    /** The flow's mode prop ("signIn", "signUp" or other), as [AuthModes.from] reads it. */
    var mode: String? = null

    fun navigate(destination: AuthDestination) {
        backStack.add(destination)
    }

    /** Leaves the current screen; on the first one the flow itself is left. */
    fun navigateBack() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else onExit()
    }

    /** Back to the first screen, keeping the identifier typed there so it can be edited. */
    fun navigateToAuthStartForIdentifierEdit() {
        backStack.clear()
        backStack.add(start)
    }

    fun reset() {
        isLoading = false
    }

    /** A finished sign-up completes the flow; one still in progress stays on its screen. */
    fun handleSignUp(signUp: SignUpData, onAuthComplete: () -> Unit) {
        if (signUp.status == "complete") onAuthComplete()
    }

    fun handleIncomplete(signUp: SignUpData, onAuthComplete: () -> Unit) = handleSignUp(signUp, onAuthComplete)

    fun handleSuccess(signUp: SignUpData, onAuthComplete: () -> Unit) = handleSignUp(signUp, onAuthComplete)
}

/** Takes the flow where a server redirect of a sign-up leads. */
object SessionTaskNavigator {
    fun navigate(authState: SessionTaskController, signUp: SignUpData, onAuthComplete: () -> Unit) =
        authState.handleSignUp(signUp, onAuthComplete)
}

val LocalSessionTaskController = staticCompositionLocalOf<SessionTaskController> {
    error("No SessionTaskController: the screen is shown outside the auth flow")
}
