/*
 * Collects one sign-up field at a time, sends it to the sign-up repository and reports progress
 * through a state flow. collectSignUpFields passes the mutable state to updateState, whose lambda
 * receives the in-progress SignUpData and calls updateSignUp. That method publishes Loading, then
 * on the IO dispatcher builds a partial update for the chosen field and waits for the repository
 * result. A success or failure is written back on the Main dispatcher as SignUpSuccess or Error.
 */
package app.collectfield

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.SignUpState
import app.auth.SignUpSuccess
import app.auth.updateState

import app.generictypes.ApiResult
import app.generictypes.errorMessage

import logging.AppLogger

import signup.SignUpData
import app.signup.SignUpRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CollectFieldViewModel : ViewModel() {

    /**
     * Only this class writes the flow, and observers get the read-only view below.
     */
    private val mutableState: MutableStateFlow<SignUpState> = MutableStateFlow(SignUpState.Idle)
    val state: StateFlow<SignUpState> = mutableState.asStateFlow()
    fun reset() { mutableState.value = SignUpState.Idle }

    fun collectSignUpFields(
        collectField: CollectField,
        email: String,
        password: String,
        username: String,
        phone: String,
    ) {
        // updateSignUp runs with whatever SignUpData updateState supplies to this lambda.
        updateState(mutableState) { inProgressSignUp: SignUpData ->
            updateSignUp(
              collectField = collectField,
              email = email,
              password = password,
              phone = phone,
              username = username,
              inProgressSignUp = inProgressSignUp
            )
        }
    }

    private fun updateSignUp(
        collectField: CollectField,
        email: String,
        password: String,
        phone: String,
        username: String,
        inProgressSignUp: SignUpData,
    ) {
        // Loading is set before the coroutine starts, so observers see it before any repository
        // work begins.
        mutableState.value = SignUpState.Loading

        viewModelScope.launch(Dispatchers.IO) {

            // Only the selected field is sent and the other string arguments are ignored, so
            // CollectField.Phone sends only phone.
            val fieldUpdate = when (collectField) {
                CollectField.Email -> SignUpData.UpdateParams.PartialFieldUpdate(email = email)
                CollectField.Password -> SignUpData.UpdateParams.PartialFieldUpdate(password = password)
                CollectField.Phone -> SignUpData.UpdateParams.PartialFieldUpdate(phone = phone)
                CollectField.Username -> SignUpData.UpdateParams.PartialFieldUpdate(username = username)
            }

            val result: ApiResult<SignUpData> =
                SignUpRepository.update(
                    signUpData = inProgressSignUp,
                    fieldUpdates = fieldUpdate
                )

            if (result is ApiResult.Success) {
                // The work runs on IO, and each state write switches back to Main.
                withContext(Dispatchers.Main) {
                    mutableState.value = SignUpSuccess(result.value)
                }
            }

            // A failure is logged and its message is shown as the error state.
            if (result is ApiResult.Failure) {
                AppLogger.error("CollectFieldViewModel - updateSignUp - failed to update sign up: ${result.errorMessage()}")
                withContext(Dispatchers.Main) {
                    mutableState.value = SignUpState.Error(message = result.errorMessage())
                }
            }
        }
    }
}
