package navigation

import androidx.navigation3.runtime.NavKey

/** A screen of the auth flow; each destination is registered for polymorphic serialization in the flow's host. */
interface AuthDestination : NavKey
