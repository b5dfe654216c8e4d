package organization

import auth.token.Organization

/** The create-organization form: the session with the new organization active once saved, an error, or a save in progress. */
data class OrganizationUiState(
    val organization: Organization? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
)
