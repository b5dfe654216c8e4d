// The auth flow's session-task controller local (app.auth.LocalSessionTaskController) under the names its screens use.
package locals

import app.auth.LocalSessionTaskController

/**
 * All three objects return the one LocalSessionTaskController, so a value provided under any name
 * is read through every other.
 */
object CompositionLocals {
    @JvmStatic fun getLocalSessionTaskController() = LocalSessionTaskController
}

object AuthLocals {
    @JvmStatic fun getLocalController() = LocalSessionTaskController
}

object SessionTaskLocals {
    @JvmStatic fun localSessionTaskController() = LocalSessionTaskController
}
