package auth.token

/** A row in the list of the user's sessions: who it belongs to and where it was last active. */
data class Membership(
    val isActive: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val label: String? = null,
    val city: String? = null,
    val region: String? = null,
)
