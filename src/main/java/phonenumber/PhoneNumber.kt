package phonenumber

import app.security.verification.Verification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A phone number of the user, with its verification. */
@Serializable
data class PhoneNumber(
    val id: String,
    @SerialName("phone_number") val phoneNumber: String,
    val verification: Verification? = null,
)
