/*
 * Maps each auth-server endpoint to a suspend call that returns an ApiResult of the decoded
 * answer. The endpoint objects pick a method, a path and either a flat parameter map or a raw file
 * body, and hand them to ApiClient: call turns the map into a JSON object, and send runs the
 * exchange on Dispatchers.IO through the shared OkHttp client. The device token in SessionStorage
 * is the state all requests share. Failures come back as failed results, not exceptions.
 */
package network.paginated

import app.generictypes.ApiResult
import auth.token.Organization
import client.SessionRecord
import config.ServerConfig
import environment.Environment
import biometric.BiometricCredential
import kotlinx.serialization.builtins.ListSerializer
import errors.ErrorBody
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import net.jalvovia.HttpClients
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.organization.OrganizationLogo
import java.io.File
import signin.strategy.AuthType
import signup.SignUpData
import storage.CredentialStorage
import storage.SessionStorage
import storage.StorageKey

/** The auth server's HTTP API, at [ServerConfig.baseUrl]. */
object AppConfig {
    /**
     * Each endpoint object is also reachable as a property, so AppConfig.sessionApi and
     * AppConfig.SessionApi name the same singleton.
     */
    val clientApi = ClientApi
    val environmentApi = EnvironmentApi
    val sessionApi = SessionApi
    val signInApi = SignInApi
    val organizationApi = OrganizationApi
    val userApi = UserApi
    val credentialStorage = CredentialStorage()

    fun signInApi(): SignInApi = signInApi

    fun authApi(): SignUpApi = SignUpApi

    fun signOutApi(): SignOutApi = SignOutApi

    object ClientApi {
        suspend fun get(): ApiResult<SessionRecord> = ApiClient.call("GET", "/v1/client", null, SessionRecord.serializer())
    }

    val biometricApi = BiometricApi

    val userDetailsApi = UserDetailsApi

    object BiometricApi {
        suspend fun list(): ApiResult<List<BiometricCredential>> =
            ApiClient.call("GET", "/v1/me/biometric_credentials", null, ListSerializer(BiometricCredential.serializer()))

        /**
         * Sends a two-key object of strings, e.g. {"session_token":"s1","public_key":"k1"}.
         */
        suspend fun create(sessionToken: String, publicKey: String): ApiResult<BiometricCredential> =
            ApiClient.call(
                "POST", "/v1/me/biometric_credentials",
                mapOf("session_token" to sessionToken, "public_key" to publicKey), BiometricCredential.serializer(),
            )

        /**
         * credentialId is put into the path as it is, so it must not contain '/' or '?'.
         */
        suspend fun revoke(credentialId: String): ApiResult<BiometricCredential> =
            ApiClient.call("DELETE", "/v1/me/biometric_credentials/$credentialId", null, BiometricCredential.serializer())
    }

    object EnvironmentApi {
        suspend fun get(): ApiResult<Environment> = ApiClient.call("GET", "/v1/environment", null, Environment.serializer())
    }

    object SessionApi {
        /**
         * emptyMap() still yields the body {}; a null map would leave the POST without a body,
         * which OkHttp's Request.Builder rejects.
         */
        suspend fun remove(sessionId: String): ApiResult<Organization> =
            ApiClient.call("POST", "/v1/client/sessions/$sessionId/remove", emptyMap(), Organization.serializer())

        suspend fun touch(sessionId: String): ApiResult<Organization> =
            ApiClient.call("POST", "/v1/client/sessions/$sessionId/touch", emptyMap(), Organization.serializer())
    }

    object OrganizationApi {
        /**
         * Posts to the session's touch path with the organization id and intent; a null sessionId
         * is interpolated as the text null.
         */
        suspend fun select(sessionId: String?, organizationId: String, intent: String): ApiResult<Organization> =
            ApiClient.call(
                "POST", "/v1/client/sessions/$sessionId/touch",
                mapOf("active_organization_id" to organizationId, "intent" to intent), Organization.serializer(),
            )

        /** Makes the organization the session's active one. */
        suspend fun selectOrganization(sessionId: String, organizationId: String): ApiResult<Organization> =
            select(sessionId, organizationId, "select_org")

        /**
         * create("Team", "team") sends {"name":"Team","slug":"team"}.
         */
        suspend fun create(name: String, slug: String): ApiResult<OrganizationLogo> =
            ApiClient.call("POST", "/v1/organizations", mapOf("name" to name, "slug" to slug), OrganizationLogo.serializer())

        /**
         * Goes through send with the file itself as an application/octet-stream body, so no JSON
         * is built; the file is read only while the request is written.
         */
        suspend fun uploadLogo(organizationId: String, file: File): ApiResult<OrganizationLogo> =
            ApiClient.send("PUT", "/v1/organizations/$organizationId/logo", file.asRequestBody(fileType), OrganizationLogo.serializer())
    }

    object SignInApi {
        /**
         * The answer to this and every other sign-in step decodes as AuthType.
         */
        suspend fun create(params: Map<String, Any?>): ApiResult<AuthType> =
            ApiClient.call("POST", "/v1/client/sign_ins", params, AuthType.serializer())

        suspend fun startFlow(params: Map<String, Any?>): ApiResult<AuthType> = create(params)

        /**
         * The steps after create address one sign-in by signInId in the path and post params as
         * given.
         */
        suspend fun sendEmailSignIn(signInId: String, params: Map<String, Any?>): ApiResult<AuthType> =
            ApiClient.call("POST", "/v1/client/sign_ins/$signInId/prepare_first_factor", params, AuthType.serializer())

        suspend fun attemptFirstFactor(signInId: String, params: Map<String, Any?>): ApiResult<AuthType> =
            ApiClient.call("POST", "/v1/client/sign_ins/$signInId/attempt_first_factor", params, AuthType.serializer())

        suspend fun prepareFirstFactor(signInId: String, params: Map<String, Any?>): ApiResult<AuthType> = sendEmailSignIn(signInId, params)

        suspend fun prepareSecondFactor(signInId: String, params: Map<String, Any?>): ApiResult<AuthType> =
            ApiClient.call("POST", "/v1/client/sign_ins/$signInId/prepare_second_factor", params, AuthType.serializer())

        suspend fun attemptSecondFactor(signInId: String, params: Map<String, Any?>): ApiResult<AuthType> =
            ApiClient.call("POST", "/v1/client/sign_ins/$signInId/attempt_second_factor", params, AuthType.serializer())

        /** Sets the new password of a sign-in whose reset code was verified. */
        suspend fun resetPassword(signInId: String, params: Map<String, Any?>): ApiResult<AuthType> =
            ApiClient.call("POST", "/v1/client/sign_ins/$signInId/reset_password", params, AuthType.serializer())
    }

    /** The signed-in user of the client's active session. */
    object UserApi {
        suspend fun resetPassword(params: Map<String, Any?>): ApiResult<user.User> =
            ApiClient.call("POST", "/v1/me/reset_password", params, user.User.serializer())

        /**
         * PATCH sends only the keys present in params; a key mapped to null is sent as JSON null.
         */
        suspend fun update(params: Map<String, Any?>): ApiResult<user.User> =
            ApiClient.call("PATCH", "/v1/me", params, user.User.serializer())

        /**
         * The profile image goes as the raw body, not a multipart form.
         */
        suspend fun uploadImage(file: File): ApiResult<user.User> =
            ApiClient.send("POST", "/v1/me/profile_image", file.asRequestBody(fileType), user.User.serializer())

        suspend fun deleteImage(): ApiResult<user.User> =
            ApiClient.call("DELETE", "/v1/me/profile_image", null, user.User.serializer())

        /** Deletes the signed-in user's account. */
        suspend fun delete(): ApiResult<user.User> = ApiClient.call("DELETE", "/v1/me", null, user.User.serializer())
    }

    private val fileType = "application/octet-stream".toMediaType()

    object SignUpApi {
        // The later calls address a sign-up by signUpId in the path; each answer decodes as
        // SignUpData.
        suspend fun create(params: Map<String, Any?>): ApiResult<SignUpData> =
            ApiClient.call("POST", "/v1/client/sign_ups", params, SignUpData.serializer())

        suspend fun update(signUpId: String, params: Map<String, Any?>): ApiResult<SignUpData> =
            ApiClient.call("PATCH", "/v1/client/sign_ups/$signUpId", params, SignUpData.serializer())

        // Posts to prepare_verification; attemptVerification posts to attempt_verification under
        // the same id.
        suspend fun signUp(signUpId: String, params: Map<String, Any?>): ApiResult<SignUpData> =
            ApiClient.call("POST", "/v1/client/sign_ups/$signUpId/prepare_verification", params, SignUpData.serializer())

        suspend fun attemptVerification(signUpId: String, params: Map<String, Any?>): ApiResult<SignUpData> =
            ApiClient.call("POST", "/v1/client/sign_ups/$signUpId/attempt_verification", params, SignUpData.serializer())
    }

    object SignOutApi {
        suspend fun signOut(): ApiResult<SessionRecord> =
            ApiClient.call("DELETE", "/v1/client/sessions", null, SessionRecord.serializer())
    }
}

/**
 * Sends one request with this device's client token and reads the JSON answer. The server names a
 * new client in its Authorization header, which is kept for the next requests.
 */
internal object ApiClient {
    /**
     * ignoreUnknownKeys lets answers carry fields the models lack; coerceInputValues turns a null
     * or unknown enum value for a non-null field that has a default into that default instead of
     * failing.
     */
    val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    private val jsonType = "application/json".toMediaType()

    /**
     * Every non-null value becomes a JSON string via toString, and null becomes JSON null:
     * mapOf("n" to 3, "on" to true, "x" to null) sends {"n":"3","on":"true","x":null}. Nested maps
     * or lists arrive as their toString text; a null map sends no body.
     */
    suspend fun <T> call(method: String, path: String, params: Map<String, Any?>?, serializer: KSerializer<T>): ApiResult<T> =
        send(method, path, params?.let { map ->
            JsonObject(map.mapValues { (_, value) -> if (value == null) JsonNull else JsonPrimitive(value.toString()) })
                .toString().toRequestBody(jsonType)
        }, serializer)

    /** Sends the body as it is, as a file upload does. */
    suspend fun <T> send(method: String, path: String, body: RequestBody?, serializer: KSerializer<T>): ApiResult<T> =
        withContext(Dispatchers.IO) {
            // Any exception ends in the catch below, including OkHttp's IOException, an invalid
            // method and body pairing, or a decoding error on a 2xx answer.
            try {
                // Trailing slashes are cut from the base so the path's leading slash yields
                // exactly one: a base ending in /api/ plus /v1/me gives /api/v1/me.
                val request = Request.Builder().url(ServerConfig.baseUrl.trimEnd('/') + path).method(method, body)
                // Without a stored token the header is left out; the token is sent as the whole
                // header value, with no scheme prefix added.
                SessionStorage.read(StorageKey.DEVICE_TOKEN)?.let { request.header("Authorization", it) }
                // use closes the response and its body whether decoding returns or throws.
                HttpClients.getSharedClient().newCall(request.build()).execute().use { response ->
                    response.header("Authorization")?.let { SessionStorage.write(StorageKey.DEVICE_TOKEN, it) }
                    // A missing body reads as an empty string; on a 2xx status that fails decoding
                    // and ends as an exception failure.
                    val text = response.body?.string().orEmpty()
                    if (response.isSuccessful) {
                        ApiResult.success(json.decodeFromString(serializer, text))
                    } else {
                        // Decodes the error as ErrorBody when it fits; otherwise, as for a
                        // non-JSON 502 page, the failure holds IOException("HTTP 502").
                        ApiResult.failure(
                            runCatching { json.decodeFromString(ErrorBody.serializer(), text) }
                                .getOrElse { IOException("HTTP ${response.code}") }
                        )
                    }
                }
            } catch (e: Exception) {
                ApiResult.exceptionFailure(e)
            }
        }
}
