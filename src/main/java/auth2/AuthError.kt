/*
 * Errors of the email-link flow carry a wire code; without a message, the code itself becomes the
 * exception message.
 */
package auth2

/** A failure of the email-link flow, named by its [code]. */
class AuthError(val code: String, message: String? = null, cause: Throwable? = null) : Exception(message ?: code, cause)

/**
 * Each entry's code is the string put into AuthError.code.
 */
enum class AuthErrorCode(val code: String) {
    INVALID_IDENTIFIER("invalid_identifier"),
    SESSION_ACTIVATION_FAILED("session_activation_failed"),
    START_FAILED("start_failed"),
    EMAIL_LINK_NOT_SUPPORTED("email_link_not_supported"),
    PREPARE_FAILED("prepare_failed"),
    NO_PENDING_FLOW("no_pending_flow"),
    FLOW_ID_MISMATCH("flow_id_mismatch"),
    COMPLETE_FAILED("complete_failed"),
}

enum class AuthFlowType {
    SIGN_IN,
    SIGN_UP,
}
