/*
 * Decodes the server's error response; a body without errors yields an empty list.
 */
package errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body the auth server sends with a failed request. */
@Serializable
data class ErrorBody(val errors: List<ErrorDetail> = emptyList())

/**
 * One error: code is required, and both messages may be absent.
 */
@Serializable
data class ErrorDetail(
    val code: String,
    val message: String? = null,
    @SerialName("long_message") val longMessage: String? = null,
)
