/*
 * The user's contact details as the server sends them, with every list empty when absent, plus two
 * helpers for view models: map reshapes a successful ApiResult, and runCall drives a state flow
 * through loading to a result or an error.
 */
package userprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import emailaddress.EmailAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import passkey.Passkey
import phonenumber.PhoneNumber

/** The user's email addresses, phone numbers, passkeys and connected accounts, with the primary ones. */
@Serializable
data class UserDetails(
    @SerialName("primary_email_address_id") val primaryEmailAddressId: String? = null,
    @SerialName("primary_phone_number_id") val primaryPhoneNumberId: String? = null,
    @SerialName("email_addresses") val emailAddresses: List<EmailAddress> = emptyList(),
    @SerialName("phone_numbers") val phoneNumbers: List<PhoneNumber> = emptyList(),
    val passkeys: List<Passkey> = emptyList(),
    @SerialName("external_accounts") val externalAccounts: List<auth.ExternalAccount> = emptyList(),
)

/**
 * Only a success is transformed, so success(2) with { it * 10 } becomes success(20); a failure is
 * returned as it is and transform is not run.
 */
inline fun <T, R> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.success(transform(value))
    is ApiResult.Failure -> this
}

/** Sets [state] to [loading], then to the outcome of [call], or to [error] of the failure's message. */
fun <S> ViewModel.runCall(state: MutableStateFlow<S>, loading: S, error: (String) -> S, call: suspend () -> ApiResult<S>) {
    state.value = loading
    viewModelScope.launch {
        // A later runCall on the same flow sets loading again, and whichever call finishes last
        // sets the final value.
        state.value = when (val result = call()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> error(result.errorMessage())
        }
    }
}
