/*
 * Backs an organization-saving screen by publishing one OrganizationUiState through a StateFlow,
 * replacing it with a copy on each change. saveOrganization resolves a session id, then on the IO
 * dispatcher calls OrganizationLogo.create with the name and slug, optionally uploads the logo
 * file, and finally selects the new organization. UI state updates switch back to the main
 * dispatcher. clearSuccess and clearError let the screen reset a shown result or error.
 */
package organization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.generictypes.ApiResult
import app.generictypes.errorMessage

import auth.token.SessionChecks
import auth.token.OrganizationType

import config.ServerConfig
import logging.AppLogger
import app.organization.OrganizationLogo
import app.organization.uploadOrganizationLogo

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrganizationViewModel : ViewModel() {
    private val _state = MutableStateFlow(OrganizationUiState())
    val state = _state.asStateFlow()

    fun clearSuccess() { _state.value = _state.value.copy(organization = null) }
    fun clearError() { _state.value = _state.value.copy(errorMessage = null) }

    fun saveOrganization(name: String, slug: String, logoFile: File?) {
        val sessionId = currentSessionId()
        if (sessionId == null) {
            _state.value = _state.value.copy(errorMessage = "Session does not exist")
            return
        }
        // This check runs after the session check, so a missing session still reports an error
        // during a save, while a repeat call during loading is ignored.
        if (_state.value.isLoading) return
        _state.value = _state.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch(Dispatchers.IO) {
            val logoResult = OrganizationLogo.create(name, slug)
            if (logoResult is ApiResult.Success) {
                val logo = logoResult.value
                uploadLogo(logo, logoFile)
                loadOrganization(sessionId, logo.organizationId)
            }
            // On Failure the upload and selection are skipped, and only the error and the cleared
            // loading flag are published.
            if (logoResult is ApiResult.Failure) withContext(Dispatchers.Main) {
                _state.value = _state.value.copy(isLoading = false, errorMessage = errorMessage(logoResult))
            }
        }
    }

    // Prefers a session awaiting an organization choice, then the client's active session, then the current one.
    private fun currentSessionId(): String? {
        // runCatching turns a thrown lookup into null so that the currentOrganization fallback
        // applies; if that is also null, saveOrganization shows the missing-session error.
        return runCatching {
            val activeSession = ServerConfig.session()
            activeSession.organizations().firstOrNull {
                SessionChecks.organizationType(it) == OrganizationType.CHOOSE_ORGANIZATION
            } ?: activeSession.selectedOrganizationId()?.let { id ->
                activeSession.organizations().firstOrNull { it.id == id }
            }
        }.getOrNull()?.id ?: ServerConfig.currentOrganization()?.id
    }

    /**
     * Both branches clear isLoading, so this call ends every save whose create step succeeded.
     */
    private suspend fun loadOrganization(sessionId: String, organizationId: String) {
        when (val result = ServerConfig.organizationApi().selectOrganization(sessionId, organizationId)) {
            is ApiResult.Success -> withContext(Dispatchers.Main) {
                _state.value = _state.value.copy(isLoading = false, organization = result.value)
            }
            is ApiResult.Failure -> withContext(Dispatchers.Main) {
                _state.value = _state.value.copy(isLoading = false, errorMessage = errorMessage(result))
            }
        }
    }

    private suspend fun uploadLogo(logo: OrganizationLogo, logoFile: File?) {
        if (logoFile == null) return
        val result = uploadOrganizationLogo(logo, logoFile)
        // A failed upload is only logged, so saveOrganization still goes on to loadOrganization.
        if (result is ApiResult.Failure) {
            AppLogger.error("Failed to set organization logo: ${errorMessage(result)}")
        }
    }
}
