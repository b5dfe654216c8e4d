package auth.token

/** What a session still asks of the user. */
enum class OrganizationType { NONE, CHOOSE_ORGANIZATION }

object BundleChecker {
    /** A pending session waits for the user to choose an organization. */
    fun organizationType(session: Organization): OrganizationType =
        if (session.status == Organization.Status.PENDING) OrganizationType.CHOOSE_ORGANIZATION else OrganizationType.NONE
}
