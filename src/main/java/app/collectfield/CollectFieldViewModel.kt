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

import pj.g0_2
import pj.i_2

import kotlinx.coroutines.flow.StateFlow as M_2
import sj.O_2
import sj.h_2
import kotlinx.coroutines.flow.MutableStateFlow as y_2

class CollectFieldViewModel : ViewModel() {

    private val mutableState: y_2<SignUpState> = O_2.a(SignUpState.Idle)
    val state: M_2<SignUpState> = h_2.c(mutableState)
    fun reset() { mutableState.value = SignUpState.Idle }

    fun collectSignUpFields(
        collectField: CollectField,
        email: String,
        password: String,
        username: String,
        phone: String,
    ) {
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
        // Loading is set before the work starts, so observers see it while the update runs.
        mutableState.value = SignUpState.Loading

        i_2.d(viewModelScope, g0_2.b()) {

            // Only the field named by collectField is sent, and the other three arguments are
            // ignored.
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

            // Only Success and Failure change the state, so any other result leaves it at Loading.
            if (result is ApiResult.Success) {
                i_2.j(g0_2.c()) {
                    mutableState.value = SignUpSuccess(result.value)
                }
            }

            if (result is ApiResult.Failure) {
                // The same message is logged and put into the Error state.
                AppLogger.error("CollectFieldViewModel - updateSignUp - failed to update sign up: ${result.errorMessage()}")
                i_2.j(g0_2.c()) {
                    mutableState.value = SignUpState.Error(message = result.errorMessage())
                }
            }
        }
    }
}
