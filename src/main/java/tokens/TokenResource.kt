package tokens

/** A session token as the server issued it. */
data class TokenResource(val jwt: String)
