/*
 * Drives a password-reset screen and publishes its progress as SignUpState values through a
 * read-only StateFlow. submitNewPassword looks up the user, requests a reset, then loads the
 * session record and publishes OrganizationSelected. updatePassword instead hands an AuthType from
 * withAuthType to SignInSteps.resetSignIn and publishes AuthTypeSelected. Both paths set Loading
 * on the calling thread, do their calls on Dispatchers.IO and switch to Main to publish a result
 * or Error.
 */
package auth.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthTypeSelected
import app.auth.OrganizationSelected
import app.auth.SignUpState
import app.auth.withAuthType
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import user.User
import account.requestReset
import client.SessionRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lookup.UserLookup
import signin.strategy.AuthType
import signin.strategy.SignInSteps
import logging.AppLogger

class ResetPasswordViewModel : ViewModel() {
	/**
	 * Only this class writes the state; observers get the asStateFlow view and first see Idle.
	 */
	private val uiState = MutableStateFlow<SignUpState>(SignUpState.Idle)
	val uiStateFlow = uiState.asStateFlow()

	fun submitNewPassword(newPassword: String, signOutOfOtherSessions: Boolean) {
		// A missing user goes straight to Error without passing through Loading.
		UserLookup.find(
			onNotFound = { reportUserMissing() },
			onFound = { user -> startPasswordReset(newPassword, signOutOfOtherSessions, user) }
		)
	}

	fun clearState() {
		uiState.value = SignUpState.Idle
	}

	fun updatePassword(newPassword: String, signOutOfOtherSessions: Boolean) {
		uiState.withAuthType { signIn -> startSignInReset(newPassword, signOutOfOtherSessions, signIn) }
	}

	private fun reportUserMissing() {
		uiState.value = SignUpState.Error("User does not exist")
	}

	private fun startPasswordReset(newPassword: String, signOutOfOtherSessions: Boolean, user: User) {
		// Loading is set before the coroutine starts, so observers see it ahead of any result.
		uiState.value = SignUpState.Loading
		viewModelScope.launch(Dispatchers.IO) {
			val result = user.requestReset(
				User.ResetFlow(
					null,
					password = newPassword,
					signOutOfOtherSessions = signOutOfOtherSessions
				)
			)
			// A successful reset does not end the flow here: publishSelectedOrganization loads the session
			// record and publishes either OrganizationSelected or Error.
			if (result is ApiResult.Success)
				publishSelectedOrganization()

			if (result is ApiResult.Failure) {
				// Failures are logged on the IO thread, then published as Error on Main.
				AppLogger.log("ResetPasswordViewModel, ${result.errorMessage()}")
				withContext(Dispatchers.Main) {
					uiState.value = SignUpState.Error(result.errorMessage())
				}
			}
		}
	}

	private fun startSignInReset(newPassword: String, signOutOfOtherSessions: Boolean, signIn: AuthType) {
		uiState.value = SignUpState.Loading
		viewModelScope.launch(Dispatchers.IO) {
			val result = SignInSteps.resetSignIn(signIn, newPassword, signOutOfOtherSessions)
			if (result is ApiResult.Success) {
				val authType = result.value
				withContext(Dispatchers.Main) {
					uiState.value = AuthTypeSelected(authType)
				}
			}
			if (result is ApiResult.Failure) {
				AppLogger.log("ResetPasswordViewModel, ${result.errorMessage()}")
				withContext(Dispatchers.Main) {
					uiState.value = SignUpState.Error(result.errorMessage())
				}
			}
		}
	}

	/**
	 * Suspends inside the caller's IO coroutine, so the session record is loaded off the main
	 * thread.
	 */
	private suspend fun publishSelectedOrganization() {
		val sessionRecord = SessionRecord.load()
		if (sessionRecord is ApiResult.Success) {
			val record = sessionRecord.value
			withContext(Dispatchers.Main) {
				// Picks the organization whose key equals organizationKey; with organizations
				// keyed a and b and organizationKey c, or an empty list, it publishes
				// OrganizationSelected(null).
				val selectedOrganization = record.organizations.firstOrNull { org -> org.key == record.organizationKey }
				uiState.value = OrganizationSelected(selectedOrganization)
			}
		}
		if (sessionRecord is ApiResult.Failure) {
			AppLogger.log("ResetPasswordViewModel, ${sessionRecord.errorMessage()}")
			withContext(Dispatchers.Main) {
				uiState.value = SignUpState.Error(sessionRecord.errorMessage())
			}
		}
	}
}
