/*
 * Answers an auth HTTP API from in-memory maps, and every request runs under the server object's
 * lock, the same lock the @Synchronized setup methods take. handle first serves any stored image
 * named by the path after /images/. Otherwise it finds the caller's client by its Authorization
 * header, making a new client and returning its token in a response header when none matches. It
 * then reads a JSON body as string params, or keeps a non-JSON body as an upload. It answers with
 * route's JSON, or with a Failure turned into an errors array under its status. route tries
 * mfaRoute and detailsRoute before its own table, and most /v1/me routes act for the user of the
 * client's last active session.
 */
package authserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stand-in for the auth server's HTTP API, for tests and the example: it listens on loopback and
 * keeps users, clients, sessions, sign-ins, sign-ups and organizations in memory. What it would
 * send to a user (an email link, a code) is made per request, printed to its log and kept in
 * [outbox]. Start it alone with `main`; the port comes from the property `program.server.port`.
 */
class AuthServer(port: Int = 0) {

    private class User(val id: String, var email: String, val emailId: String, var password: String?, var name: String, val secondFactor: Boolean = false, var newPasswordRequired: Boolean = false) {
        var imageUrl: String? = null
        var totpSecret: ByteArray? = null
        var totpEnabled = false
        var backupCodes = listOf<String>()
        val mfaPhones = mutableListOf<String>()
    }
    private class Passkey(val id: String, val userId: String, val publicKey: PublicKey)
    private class Session(val id: String, val userId: String, var status: String = "active", var organizationId: String? = null, val device: String = "Android") {
        val lastActiveAt = System.currentTimeMillis()
        val token = ByteArray(18).also(SecureRandom()::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    }
    private class Credential(val id: String, val key: String, val userId: String, val type: String)
    private class Client(val id: String, val token: String) {
        val sessionIds = mutableListOf<String>()
        var lastActiveSessionId: String? = null
        var signInId: String? = null
        var signUpId: String? = null
        var updatedAt = System.currentTimeMillis()
    }
    private class EmailLink(val challenge: String, val approvalToken: String)
    private class SignIn(val id: String, val identifier: String?, var userId: String?) {
        var status = "needs_first_factor"
        var createdSessionId: String? = null
        var emailLink: EmailLink? = null
        /** The passkey request options (with their challenge) last sent for this sign-in; used once. */
        var passkeyOptions: String? = null
        var resetCode: String? = null
    }
    private class SignUp(val id: String, var email: String?) {
        var status = "missing_requirements"
        var createdSessionId: String? = null
        var emailLink: EmailLink? = null
        var phone: String? = null
        var username: String? = null
        var password: String? = null
        val verified = mutableSetOf<String>()
        val codes = mutableMapOf<String, String>()
    }
    private class Organization(val id: String, val name: String, val memberIds: MutableSet<String>, val slug: String? = null) {
        var imageUrl: String? = null
    }
    private class BiometricCredential(val id: String, val userId: String, val name: String, val createdAt: Long = System.currentTimeMillis())
    private class Failure(val status: Int, val code: String, val text: String) : Exception(text)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()
    private val users = mutableMapOf<String, User>()
    private val clients = mutableMapOf<String, Client>()
    private val sessions = mutableMapOf<String, Session>()
    private val signIns = mutableMapOf<String, SignIn>()
    private val signUps = mutableMapOf<String, SignUp>()
    private val organizations = mutableMapOf<String, Organization>()
    private val tickets = mutableMapOf<String, String>()
    private val biometricCredentials = mutableMapOf<String, BiometricCredential>()
    private val credentials = mutableListOf<Credential>()
    private val passkeys = mutableMapOf<String, Passkey>()
    /** Uploaded images (profile images, logos), served under /images/. */
    private val images = mutableMapOf<String, ByteArray>()

    private var googleClientId: String? = null
    private var googleKey: PublicKey? = null
    /** Users signed in with Google, by Google's subject id. */
    private val googleUsers = mutableMapOf<String, String>()

    /** Offers Google sign-in (One Tap) to the app: ID tokens for [clientId], signed with Google's [key]. */
    @Synchronized
    fun enableGoogle(clientId: String, key: PublicKey) {
        googleClientId = clientId
        googleKey = key
    }

    /** The relying party the passkeys of this server belong to: the host it is reached under. */
    val rpId = "127.0.0.1"

    /** The fields a sign-up must have before it completes (email_address, password, phone_number, username). */
    val signUpRequiredFields = CopyOnWriteArrayList(listOf("email_address", "password"))

    /** How a sign-up's email address is verified: "email_code" or "email_link". */
    @Volatile
    var emailVerification = "email_code"

    /** What the server sent to users, newest last. */
    val outbox = CopyOnWriteArrayList<String>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start(): AuthServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** With [newPasswordRequired], each new session of the user waits with a reset-password task until a new password is set. */
    @Synchronized
    fun createUser(email: String, password: String? = null, name: String = email, secondFactor: Boolean = false, newPasswordRequired: Boolean = false): String {
        val user = User(newId("user"), email, newId("idn"), password, name, secondFactor, newPasswordRequired)
        users[user.id] = user
        return user.id
    }

    /** A session of the user signed in on another device, named [device]; returns its id. */
    @Synchronized
    fun createSession(userId: String, device: String): String =
        Session(newId("sess"), userId, device = device).also { sessions[it.id] = it }.id

    /** The session's status: "active", "pending" (with a task) or "ended". */
    @Synchronized
    fun sessionStatus(id: String): String? = sessions[id]?.status

    /** A one-time sign-in token for the user, as an admin would issue it. */
    @Synchronized
    fun createTicket(userId: String): String = token().also { tickets[it] = userId }

    /** A biometric credential registered earlier on another device of the user. */
    @Synchronized
    fun createBiometricCredential(userId: String, name: String): String =
        newId("bio").also { biometricCredentials[it] = BiometricCredential(it, userId, name) }

    @Synchronized
    fun createOrganization(name: String, memberId: String): String =
        newId("org").also { organizations[it] = Organization(it, name, mutableSetOf(memberId)) }

    /** A credential (a passkey by default) the user keeps under a storage key, such as a relying party id. */
    @Synchronized
    fun createCredential(key: String, userId: String, type: String = "passkey"): String =
        newId("cred").also { credentials += Credential(it, key, userId, type) }

    /** The options a device creates a passkey of [userId] from (its registration request). */
    @Synchronized
    fun passkeyCreationOptions(userId: String): String = buildJsonObject {
        val user = users.getValue(userId)
        put("challenge", token())
        put("rp", buildJsonObject { put("id", rpId); put("name", "Program") })
        put("user", buildJsonObject { put("id", user.id); put("name", user.email); put("displayName", user.name) })
        put("pubKeyCredParams", buildJsonArray { add(buildJsonObject { put("type", "public-key"); put("alg", -7) }) })
    }.toString()

    /** The logo uploaded for the organization named [name], if any. */
    @Synchronized
    fun organizationLogo(name: String): ByteArray? =
        organizations.values.firstOrNull { it.name == name }?.imageUrl?.let { images[it.substringAfterLast('/')] }

    /** Keeps the passkey a device created for [userId], from its registration answer; returns its id. */
    @Synchronized
    fun createPasskey(userId: String, registrationJson: String): String {
        val answer = Json.parseToJsonElement(registrationJson).jsonObject
        val id = answer.getValue("id").jsonPrimitive.content
        val key = answer.getValue("response").jsonObject.getValue("publicKey").jsonPrimitive.content
        passkeys[id] = Passkey(id, userId, KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getUrlDecoder().decode(key))))
        credentials += Credential(id, rpId, userId, "passkey")
        return id
    }

    private fun handle(exchange: HttpExchange) {
        images[exchange.requestURI.path.removePrefix("/images/")]?.let { image ->
            exchange.sendResponseHeaders(200, image.size.toLong())
            exchange.responseBody.use { it.write(image) }
            return
        }
        val (status, body) = try {
            val client = clientOf(exchange)
            val bytes = exchange.requestBody.readBytes()
            // A body that is not JSON is an uploaded file.
            val upload = bytes.takeIf { exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/json") == false }
            val params = bytes.decodeToString().let { text ->
                if (upload != null || text.isBlank()) emptyMap() else Json.parseToJsonElement(text).jsonObject.mapValues { (_, v) ->
                    if (v is JsonNull) null else v.jsonPrimitive.content
                }
            }
            200 to route(exchange.requestMethod, exchange.requestURI.path, params, client, upload).also { client.updatedAt = System.currentTimeMillis() }
        } catch (failure: Failure) {
            failure.status to buildJsonObject {
                put("errors", buildJsonArray {
                    add(buildJsonObject { put("code", failure.code); put("message", failure.text); put("long_message", failure.text) })
                })
            }
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun clientOf(exchange: HttpExchange): Client {
        val token = exchange.requestHeaders.getFirst("Authorization")
        clients[token]?.let { return it }
        val client = Client(newId("client"), token())
        clients[client.token] = client
        exchange.responseHeaders.add("Authorization", client.token)
        return client
    }

    private fun route(method: String, path: String, params: Map<String, String?>, client: Client, upload: ByteArray? = null): JsonElement {
        val parts = path.trim('/').split('/')
        fun matches(vararg pattern: String) = parts.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == parts[it] }
        mfaRoute(method, parts, params, client)?.let { return it }
        detailsRoute(method, parts, params, client)?.let { return it }
        return when {
            method == "GET" && matches("v1", "client") -> clientJson(client)
            method == "GET" && matches("v1", "me", "biometric_credentials") -> buildJsonArray {
                val userId = userOf(client)
                biometricCredentials.values.filter { it.userId == userId }.forEach { add(biometricJson(it)) }
            }
            method == "POST" && matches("v1", "me", "biometric_credentials") -> {
                val session = client.lastActiveSessionId?.let(sessions::get)
                if (session == null || session.token != params["session_token"]) throw Failure(401, "signed_out", "You are signed out")
                if (params["public_key"].isNullOrEmpty()) throw Failure(422, "form_param_missing", "public_key is missing")
                biometricJson(BiometricCredential(newId("bio"), session.userId, "This device").also { biometricCredentials[it.id] = it })
            }
            method == "DELETE" && matches("v1", "me", "biometric_credentials", "*") -> {
                val credential = biometricCredentials[parts[3]]?.takeIf { it.userId == userOf(client) }
                    ?: throw Failure(404, "resource_not_found", "No such biometric credential")
                biometricJson(biometricCredentials.remove(credential.id)!!)
            }
            method == "GET" && matches("v1", "me", "sessions", "active") -> buildJsonArray {
                val userId = userOf(client)
                sessions.values.filter { it.userId == userId && it.status == "active" }.forEach { add(sessionJson(it)) }
            }
            method == "POST" && matches("v1", "me", "sessions", "*", "revoke") -> {
                val session = sessions[parts[3]]?.takeIf { it.userId == userOf(client) } ?: throw Failure(404, "resource_not_found", "No such session")
                endSessions(session.userId, except = null, only = session.id)
                sessionJson(session)
            }
            method == "GET" && matches("v1", "client", "sessions", "*") ->
                sessionOf(client, parts[3]).takeIf { it.status == "active" }?.let(::sessionJson) ?: throw Failure(404, "resource_not_found", "No such session")
            method == "GET" && matches("v1", "environment") -> buildJsonObject {
                put("application_name", "Program")
                put("user_settings", buildJsonObject {
                    for (setting in listOf("password_enabled", "passkeys_enabled", "mfa_enabled", "biometric_enabled", "delete_self_enabled")) put(setting, true)
                    put("social", buildJsonObject {
                        googleClientId?.let { put("oauth_google", buildJsonObject { put("enabled", true); put("strategy", "oauth_google"); put("name", "Google") }) }
                    })
                })
                googleClientId?.let { id -> put("google_one_tap", buildJsonObject { put("client_id", id) }) }
            }
            method == "POST" && matches("v1", "me", "oauth_access_tokens", "*") -> {
                val session = client.lastActiveSessionId?.let(sessions::get) ?: throw Failure(401, "signed_out", "You are signed out")
                if (parts[3] != "oauth_google" || session.userId !in googleUsers.values) throw Failure(404, "resource_not_found", "No connected account for ${parts[3]}")
                buildJsonObject { put("token", token()); put("provider", "google"); put("expires_at", System.currentTimeMillis() + 3_600_000) }
            }
            method == "GET" && matches("v1", "client", "credentials", "*", "*") ->
                buildJsonArray { credentials.filter { it.type == parts[3] && it.key == parts[4] }.forEach { add(credentialJson(it)) } }
            method == "GET" && matches("v1", "client", "credentials", "*", "*", "*") ->
                credentials.firstOrNull { it.type == parts[3] && it.key == parts[4] && it.userId == parts[5] }?.let(::credentialJson)
                    ?: throw Failure(404, "resource_not_found", "No credential found")
            method == "DELETE" && matches("v1", "client", "sessions") -> {
                client.sessionIds.forEach { sessions.getValue(it).status = "ended" }
                client.sessionIds.clear()
                client.lastActiveSessionId = null
                clientJson(client)
            }
            method == "POST" && matches("v1", "client", "sessions", "*", "remove") -> {
                val session = sessionOf(client, parts[3])
                session.status = "ended"
                client.sessionIds.remove(session.id)
                if (client.lastActiveSessionId == session.id) client.lastActiveSessionId = client.sessionIds.lastOrNull()
                sessionJson(session)
            }
            method == "POST" && matches("v1", "client", "sessions", "*", "touch") -> {
                val session = sessionOf(client, parts[3])
                params["active_organization_id"]?.let { orgId ->
                    if (orgId.isNotEmpty() && organizations[orgId]?.memberIds?.contains(session.userId) != true) {
                        throw Failure(404, "resource_not_found", "No such organization")
                    }
                    session.organizationId = orgId.ifEmpty { null }
                }
                client.lastActiveSessionId = session.id
                sessionJson(session)
            }
            method == "PATCH" && matches("v1", "me") -> {
                val user = users.getValue(userOf(client))
                if (params["first_name"] != null || params["last_name"] != null) {
                    user.name = listOfNotNull(params["first_name"], params["last_name"]).joinToString(" ").trim()
                }
                params["email_address"]?.takeIf { it.isNotBlank() && it != user.email }?.let { email ->
                    if (users.values.any { it.email == email }) throw Failure(422, "form_identifier_exists", "That email address is taken.")
                    user.email = email
                }
                userJson(user, null)
            }
            method == "POST" && matches("v1", "me", "profile_image") -> {
                val user = users.getValue(userOf(client))
                user.imageUrl = saveImage(upload)
                userJson(user, null)
            }
            method == "DELETE" && matches("v1", "me", "profile_image") -> {
                val user = users.getValue(userOf(client))
                user.imageUrl = null
                userJson(user, null)
            }
            method == "DELETE" && matches("v1", "me") -> {
                val user = users.remove(userOf(client))!!
                endSessions(user.id, except = null)
                organizations.values.forEach { it.memberIds.remove(user.id) }
                buildJsonObject { put("id", user.id); put("deleted", true) }
            }
            method == "POST" && matches("v1", "organizations") -> {
                val userId = userOf(client)
                val name = params["name"]?.takeIf { it.isNotBlank() } ?: throw Failure(422, "form_param_missing", "name is missing")
                val organization = Organization(newId("org"), name, mutableSetOf(userId), params["slug"])
                organizations[organization.id] = organization
                organizationJson(organization)
            }
            method == "PUT" && matches("v1", "organizations", "*", "logo") -> {
                val organization = organizations[parts[2]]?.takeIf { userOf(client) in it.memberIds }
                    ?: throw Failure(404, "resource_not_found", "No such organization")
                organization.imageUrl = saveImage(upload)
                organizationJson(organization)
            }
            method == "POST" && matches("v1", "client", "sign_ins") -> createSignIn(client, params)
            method == "POST" && matches("v1", "client", "sign_ins", "*", "prepare_first_factor") -> {
                val signIn = signInOf(client, parts[3])
                when (params["strategy"]) {
                    "passkey" -> signIn.passkeyOptions = passkeyOptions(signIn.userId)
                    "reset_password_email_code" -> signIn.resetCode = sendCode(users.getValue(signIn.userId!!).email, "password reset code")
                    else -> signIn.emailLink = sendEmailLink(users[signIn.userId]?.email, signIn.id, params)
                }
                signInJson(signIn)
            }
            method == "POST" && matches("v1", "client", "sign_ins", "*", "prepare_second_factor") -> {
                val signIn = signInOf(client, parts[3])
                if (signIn.status != "needs_second_factor") throw Failure(422, "verification_failed", "This sign-in needs no second factor")
                signIn.passkeyOptions = passkeyOptions(signIn.userId)
                signInJson(signIn)
            }
            method == "POST" && matches("v1", "client", "sign_ins", "*", "attempt_second_factor") -> {
                val signIn = signInOf(client, parts[3])
                if (signIn.status != "needs_second_factor" || checkPasskey(signIn, params) != signIn.userId) {
                    throw Failure(422, "verification_failed", "This passkey does not belong to this account")
                }
                signIn.status = "complete"
                signIn.createdSessionId = startSession(client, signIn.userId!!)
                signInJson(signIn)
            }
            method == "POST" && matches("v1", "client", "sign_ins", "*", "reset_password") -> {
                val signIn = signInOf(client, parts[3])
                if (signIn.status != "needs_new_password") throw Failure(422, "verification_failed", "Verify the reset code first")
                val user = users.getValue(signIn.userId!!)
                user.password = params["password"]?.takeIf { it.isNotEmpty() } ?: throw Failure(422, "form_param_missing", "password is missing")
                if (params["sign_out_of_other_sessions"] == "true") endSessions(user.id, except = null)
                completeFirstFactor(client, signIn)
                signInJson(signIn)
            }
            method == "POST" && matches("v1", "me", "reset_password") -> {
                val session = client.lastActiveSessionId?.let(sessions::get) ?: throw Failure(401, "signed_out", "You are signed out")
                val user = users.getValue(session.userId)
                if (params["current_password"] != null && user.password != params["current_password"]) throw Failure(422, "form_password_incorrect", "Password is incorrect. Try again.")
                user.password = params["password"]?.takeIf { it.isNotEmpty() } ?: throw Failure(422, "form_param_missing", "password is missing")
                user.newPasswordRequired = false
                sessions.values.filter { it.userId == user.id && it.status == "pending" }.forEach { it.status = "active" }
                if (params["sign_out_of_other_sessions"] == "true") endSessions(user.id, except = session.id)
                buildJsonObject { put("id", user.id) }
            }
            method == "POST" && matches("v1", "client", "sign_ins", "*", "attempt_first_factor") -> {
                val signIn = signInOf(client, parts[3])
                when (params["strategy"]) {
                    "password" -> if (users[signIn.userId]?.password.let { it == null || it != params["password"] }) {
                        throw Failure(422, "form_password_incorrect", "Password is incorrect. Try again, or use another method.")
                    }
                    "passkey" -> {
                        val userId = checkPasskey(signIn, params)
                        if (signIn.userId != null && signIn.userId != userId) throw Failure(422, "verification_failed", "This passkey does not belong to this account")
                        signIn.userId = userId
                    }
                    "reset_password_email_code" -> {
                        if (signIn.resetCode == null || signIn.resetCode != params["code"]) throw Failure(422, "form_code_incorrect", "Incorrect code")
                        signIn.resetCode = null
                        signIn.status = "needs_new_password"
                        return signInJson(signIn)
                    }
                    else -> checkEmailLink(signIn.emailLink, params)
                }
                completeFirstFactor(client, signIn)
                signInJson(signIn)
            }
            method == "POST" && matches("v1", "client", "sign_ups") -> {
                val email = params["email_address"]
                if (users.values.any { it.email == email }) throw Failure(422, "form_identifier_exists", "That email address is taken.")
                val signUp = SignUp(newId("sua"), email).also { signUps[it.id] = it; client.signUpId = it.id }
                signUpJson(updateSignUp(client, signUp, params))
            }
            method == "PATCH" && matches("v1", "client", "sign_ups", "*") -> signUpJson(updateSignUp(client, signUpOf(client, parts[3]), params))
            method == "POST" && matches("v1", "client", "sign_ups", "*", "prepare_verification") -> {
                val signUp = signUpOf(client, parts[3])
                when (params["strategy"]) {
                    "email_code" -> sendCode(signUp, "email_address", signUp.email)
                    "phone_code" -> sendCode(signUp, "phone_number", signUp.phone)
                    else -> signUp.emailLink = sendEmailLink(signUp.email, signUp.id, params)
                }
                signUpJson(signUp)
            }
            method == "POST" && matches("v1", "client", "sign_ups", "*", "attempt_verification") -> {
                val signUp = signUpOf(client, parts[3])
                when (params["strategy"]) {
                    "email_code", "phone_code" -> {
                        val field = if (params["strategy"] == "email_code") "email_address" else "phone_number"
                        if (signUp.codes[field] == null || signUp.codes[field] != params["code"]) {
                            throw Failure(422, "form_code_incorrect", "Incorrect code")
                        }
                        signUp.codes.remove(field)
                        signUp.verified += field
                    }
                    else -> {
                        checkEmailLink(signUp.emailLink, params)
                        signUp.verified += "email_address"
                    }
                }
                signUpJson(completeSignUp(client, signUp))
            }
            else -> throw Failure(404, "resource_not_found", "No route for $method $path")
        }
    }

    /** The first factor passed: the sign-in completes, or waits for the user's second factor. */
    private fun completeFirstFactor(client: Client, signIn: SignIn) {
        if (users.getValue(signIn.userId!!).secondFactor) {
            signIn.status = "needs_second_factor"
            return
        }
        signIn.status = "complete"
        signIn.createdSessionId = startSession(client, signIn.userId!!)
    }

    private fun endSessions(userId: String, except: String?, only: String? = null) {
        sessions.values.filter { it.userId == userId && it.id != except && (only == null || it.id == only) && it.status == "active" }.forEach { session ->
            session.status = "ended"
            clients.values.forEach { client ->
                client.sessionIds.remove(session.id)
                if (client.lastActiveSessionId == session.id) client.lastActiveSessionId = client.sessionIds.lastOrNull()
            }
        }
    }

    /** Request options for a passkey: a new challenge for this server's relying party, and the user's passkeys if known. */
    private fun passkeyOptions(userId: String?): String = buildJsonObject {
        put("challenge", token())
        put("rpId", rpId)
        put("userVerification", "required")
        put("allowCredentials", buildJsonArray {
            passkeys.values.filter { it.userId == userId }.forEach { add(buildJsonObject { put("type", "public-key"); put("id", it.id) }) }
        })
    }.toString()

    /** Checks a device's signed answer to the sign-in's last passkey challenge; returns the passkey's user. */
    private fun checkPasskey(signIn: SignIn, params: Map<String, String?>): String {
        val options = signIn.passkeyOptions ?: throw Failure(422, "verification_failed", "No passkey challenge was sent")
        signIn.passkeyOptions = null
        val invalid = Failure(422, "passkey_invalid", "The passkey answer is invalid")
        val answer = runCatching { Json.parseToJsonElement(params["public_key_credential"].orEmpty()).jsonObject }.getOrNull() ?: throw invalid
        val passkey = passkeys[answer["id"]?.jsonPrimitive?.content] ?: throw Failure(422, "passkey_not_found", "This passkey is not registered")
        val response = answer["response"]?.jsonObject ?: throw invalid
        fun bytes(name: String) = response[name]?.jsonPrimitive?.content?.let { Base64.getUrlDecoder().decode(it) } ?: throw invalid
        val clientData = bytes("clientDataJSON")
        val authenticatorData = bytes("authenticatorData")
        val collected = Json.parseToJsonElement(clientData.decodeToString()).jsonObject
        val challenge = Json.parseToJsonElement(options).jsonObject.getValue("challenge").jsonPrimitive.content
        val sha256 = MessageDigest.getInstance("SHA-256")
        val signed = Signature.getInstance("SHA256withECDSA").run {
            initVerify(passkey.publicKey)
            update(authenticatorData + sha256.digest(clientData))
            verify(bytes("signature"))
        }
        // Checks only the client data type, the challenge, that the first 32 bytes of
        // authenticator data are SHA-256 of rpId, and the signature. A WebAuthn relying party also
        // checks the origin in the client data and the user-present and user-verified flags. This
        // stub skips those checks, even though its options ask for userVerification required.
        if (collected["type"]?.jsonPrimitive?.content != "webauthn.get" || collected["challenge"]?.jsonPrimitive?.content != challenge ||
            !authenticatorData.copyOf(32).contentEquals(sha256.digest(rpId.toByteArray())) || !signed
        ) {
            throw invalid
        }
        return passkey.userId
    }

    /** A Google ID token's claims, once its signature, issuer, audience and expiry are checked. */
    private fun checkGoogleToken(token: String): JsonObject {
        val invalid = Failure(422, "token_invalid", "The Google token is invalid")
        val key = googleKey ?: throw Failure(422, "strategy_for_user_invalid", "Google sign-in is not enabled")
        val parts = token.split('.').takeIf { it.size == 3 } ?: throw invalid
        val decoder = Base64.getUrlDecoder()
        val signed = runCatching {
            Signature.getInstance("SHA256withRSA").run {
                initVerify(key)
                update((parts[0] + "." + parts[1]).toByteArray())
                verify(decoder.decode(parts[2]))
            }
        }.getOrDefault(false)
        val claims = runCatching { Json.parseToJsonElement(decoder.decode(parts[1]).decodeToString()).jsonObject }.getOrNull() ?: throw invalid
        val expires = claims["exp"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0
        // Only the https form of the issuer passes here, while Google's own token checks accept
        // "accounts.google.com" as well; the signature is checked against the key given to
        // enableGoogle, not against keys fetched from Google.
        if (!signed || claims["iss"]?.jsonPrimitive?.content != "https://accounts.google.com" ||
            claims["aud"]?.jsonPrimitive?.content != googleClientId || expires < System.currentTimeMillis() / 1000
        ) {
            throw invalid
        }
        return claims
    }

    private fun sendCode(email: String, what: String): String {
        val code = (random.nextInt(900000) + 100000).toString()
        val message = "email to $email: your $what is $code"
        outbox.add(message)
        println("[auth server] $message")
        return code
    }

    private fun createSignIn(client: Client, params: Map<String, String?>): JsonElement {
        if (params["strategy"] == "google_one_tap") {
            val claims = checkGoogleToken(params["token"].orEmpty())
            val sub = claims.getValue("sub").jsonPrimitive.content
            val email = claims.getValue("email").jsonPrimitive.content
            val userId = googleUsers.getOrPut(sub) {
                users.values.firstOrNull { it.email == email }?.id ?: createUser(email, name = claims["name"]?.jsonPrimitive?.content ?: email)
            }
            val signIn = SignIn(newId("sia"), email, userId)
            completeFirstFactor(client, signIn)
            return signInJson(signIn.also { signIns[it.id] = it; client.signInId = it.id })
        }
        if (params["strategy"] == "passkey") {
            val signIn = SignIn(newId("sia"), null, null).also { it.passkeyOptions = passkeyOptions(null) }
            return signInJson(signIn.also { signIns[it.id] = it; client.signInId = it.id })
        }
        if (params["strategy"] == "ticket") {
            val userId = tickets.remove(params["ticket"]) ?: throw Failure(422, "ticket_invalid", "The ticket is invalid or was used")
            val signIn = SignIn(newId("sia"), null, userId)
            signIn.status = "complete"
            signIn.createdSessionId = startSession(client, userId)
            return signInJson(signIn.also { signIns[it.id] = it; client.signInId = it.id })
        }
        val identifier = params["identifier"]
        val user = users.values.firstOrNull { it.email == identifier }
            ?: throw Failure(422, "form_identifier_not_found", "Couldn't find your account.")
        return signInJson(SignIn(newId("sia"), identifier, user.id).also { signIns[it.id] = it; client.signInId = it.id })
    }

    private fun sendEmailLink(email: String?, flowId: String, params: Map<String, String?>): EmailLink {
        val redirect = params["redirect_uri"] ?: throw Failure(422, "form_param_missing", "redirect_uri is missing")
        val challenge = params["code_challenge"] ?: throw Failure(422, "form_param_missing", "code_challenge is missing")
        val link = EmailLink(challenge, token())
        val message = "email to $email: $redirect?flow_id=$flowId&approval_token=${link.approvalToken}"
        outbox.add(message)
        println("[auth server] $message")
        return link
    }

    /** Sets the fields the request names; a changed email address or phone number must be verified again. */
    private fun updateSignUp(client: Client, signUp: SignUp, params: Map<String, String?>): SignUp {
        if (signUp.status == "complete") throw Failure(422, "sign_up_complete", "This sign-up is already complete.")
        params["email_address"]?.takeIf { it != signUp.email }?.let { signUp.email = it; signUp.verified -= "email_address" }
        params["phone_number"]?.takeIf { it != signUp.phone }?.let { signUp.phone = it; signUp.verified -= "phone_number" }
        params["username"]?.let { signUp.username = it }
        params["password"]?.let {
            if (it.length < 8) throw Failure(422, "form_password_length_too_short", "Passwords must be 8 characters or more.")
            signUp.password = it
        }
        return completeSignUp(client, signUp)
    }

    private fun sendCode(signUp: SignUp, field: String, to: String?) {
        if (to == null) throw Failure(422, "form_param_missing", "$field is missing")
        val code = (100000 + random.nextInt(900000)).toString()
        signUp.codes[field] = code
        val message = "code to $to: $code"
        outbox.add(message)
        println("[auth server] $message")
    }

    private fun missingFields(signUp: SignUp) = signUpRequiredFields.filter {
        when (it) {
            "email_address" -> signUp.email == null
            "phone_number" -> signUp.phone == null
            "username" -> signUp.username == null
            "password" -> signUp.password == null
            else -> false
        }
    }

    private fun unverifiedFields(signUp: SignUp) =
        listOfNotNull("email_address".takeIf { signUp.email != null }, "phone_number".takeIf { signUp.phone != null }) - signUp.verified

    /** A sign-up with all required fields, each verified, becomes a user with a session. */
    private fun completeSignUp(client: Client, signUp: SignUp): SignUp {
        if (signUp.status != "complete" && missingFields(signUp).isEmpty() && unverifiedFields(signUp).isEmpty()) {
            signUp.status = "complete"
            signUp.createdSessionId = startSession(client, createUser(signUp.email ?: signUp.phone ?: signUp.username!!, signUp.password))
        }
        return signUp
    }

    private fun checkEmailLink(link: EmailLink?, params: Map<String, String?>) {
        val verifier = params["code_verifier"].orEmpty()
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        if (link == null || link.approvalToken != params["approval_token"] || link.challenge != challenge) {
            throw Failure(422, "verification_failed", "The email link is invalid or was opened on another device")
        }
    }

    private fun startSession(client: Client, userId: String): String {
        val session = Session(newId("sess"), userId, if (users.getValue(userId).newPasswordRequired) "pending" else "active")
        sessions[session.id] = session
        client.sessionIds.add(session.id)
        client.lastActiveSessionId = session.id
        return session.id
    }

    private fun userOf(client: Client): String =
        client.lastActiveSessionId?.let { sessions[it]?.userId } ?: throw Failure(401, "signed_out", "You are signed out")

    private fun biometricJson(credential: BiometricCredential) = buildJsonObject {
        put("id", credential.id)
        put("name", credential.name)
        put("created_at", credential.createdAt)
        put("user_id", credential.userId)
    }

    private fun sessionOf(client: Client, id: String) =
        sessions[id]?.takeIf { it.id in client.sessionIds } ?: throw Failure(404, "resource_not_found", "No such session")

    private fun signInOf(client: Client, id: String) =
        signIns[id]?.takeIf { client.signInId == id } ?: throw Failure(404, "resource_not_found", "No such sign-in")

    private fun signUpOf(client: Client, id: String) =
        signUps[id]?.takeIf { client.signUpId == id } ?: throw Failure(404, "resource_not_found", "No such sign-up")

    private fun clientJson(client: Client) = buildJsonObject {
        put("id", client.id)
        put("sessions", buildJsonArray { client.sessionIds.forEach { add(sessionJson(sessions.getValue(it))) } })
        put("last_active_session_id", client.lastActiveSessionId)
        put("sign_in", client.signInId?.let { signInJson(signIns.getValue(it)) } ?: JsonNull)
        put("sign_up", client.signUpId?.let { signUpJson(signUps.getValue(it)) } ?: JsonNull)
        put("updated_at", client.updatedAt)
    }

    private fun sessionJson(session: Session) = buildJsonObject {
        val user = users.getValue(session.userId)
        put("id", session.id)
        put("status", session.status)
        if (session.status == "pending") put("tasks", buildJsonArray { add(buildJsonObject { put("key", "reset-password") }) })
        put("name", session.organizationId?.let { organizations[it]?.name } ?: user.name)
        put("last_active_organization_id", session.organizationId)
        put("last_active_at", session.lastActiveAt)
        put("user", userJson(user, session.organizationId))
        session.organizationId?.let { id -> put("public_organization_data", buildJsonObject { put("name", organizations[id]?.name) }) }
        put("token", session.token)
        put("latest_activity", buildJsonObject {
            put("id", session.id + "_activity")
            put("device_type", session.device)
            put("browser_name", "Program")
            put("ip_address", "127.0.0.1")
            put("is_mobile", true)
        })
    }

    private fun userJson(user: User, activeOrganizationId: String?) = buildJsonObject {
        put("id", user.id)
        put("first_name", user.name.substringBefore(' '))
        put("last_name", user.name.substringAfter(' ', ""))
        put("image_url", user.imageUrl)
        put("email_address", user.email)
        put("organization_memberships", buildJsonArray {
            organizations.values.filter { user.id in it.memberIds }.forEach { add(buildJsonObject { put("id", it.id); put("name", it.name) }) }
        })
        put("active_organization_id", activeOrganizationId)
        put("password_enabled", user.password != null)
    }

    private fun organizationJson(organization: Organization) = buildJsonObject {
        put("id", organization.id)
        put("name", organization.name)
        put("slug", organization.slug)
        put("image_url", organization.imageUrl)
    }

    /** Keeps an uploaded image and gives the URL it is served at. */
    private fun saveImage(upload: ByteArray?): String {
        if (upload == null || upload.isEmpty()) throw Failure(422, "form_param_missing", "file is missing")
        return newId("img").also { images[it] = upload }.let { "$url/images/$it" }
    }

    private fun credentialJson(credential: Credential) = buildJsonObject {
        put("id", credential.id)
        put("user_id", credential.userId)
        put("type", credential.type)
    }

    private fun signInJson(signIn: SignIn) = buildJsonObject {
        put("id", signIn.id)
        put("status", signIn.status)
        put("identifier", signIn.identifier)
        put("created_session_id", signIn.createdSessionId)
        put("supported_first_factors", buildJsonArray {
            users[signIn.userId]?.takeIf { signIn.identifier != null }?.let { user ->
                if (passkeys.values.any { it.userId == user.id }) add(buildJsonObject { put("strategy", "passkey"); put("safe_identifier", user.email) })
                if (user.password != null) add(buildJsonObject { put("strategy", "password") })
                add(buildJsonObject { put("strategy", "email_link"); put("safe_identifier", user.email); put("id", user.emailId) })
                if (user.password != null) add(buildJsonObject { put("strategy", "reset_password_email_code"); put("safe_identifier", user.email); put("id", user.emailId) })
            }
        })
        if (signIn.status == "needs_second_factor") put("supported_second_factors", buildJsonArray { add(buildJsonObject { put("strategy", "passkey") }) })
        signIn.passkeyOptions?.let { options ->
            val verification = buildJsonObject { put("status", "unverified"); put("strategy", "passkey"); put("nonce", options) }
            put(if (signIn.status == "needs_second_factor") "second_factor_verification" else "first_factor_verification", verification)
        }
    }

    private fun signUpJson(signUp: SignUp) = buildJsonObject {
        put("id", signUp.id)
        put("status", signUp.status)
        put("created_session_id", signUp.createdSessionId)
        put("email_address", signUp.email)
        put("phone_number", signUp.phone)
        put("username", signUp.username)
        put("required_fields", buildJsonArray { signUpRequiredFields.forEach { add(JsonPrimitive(it)) } })
        put("missing_fields", buildJsonArray { missingFields(signUp).forEach { add(JsonPrimitive(it)) } })
        put("unverified_fields", buildJsonArray { unverifiedFields(signUp).forEach { add(JsonPrimitive(it)) } })
        put("verifications", buildJsonObject {
            put("email_address", buildJsonObject {
                put("status", if ("email_address" in signUp.verified) "verified" else "unverified")
                put("supported_strategies", buildJsonArray { add(JsonPrimitive(emailVerification)) })
            })
            put("phone_number", buildJsonObject {
                put("status", if ("phone_number" in signUp.verified) "verified" else "unverified")
                put("supported_strategies", buildJsonArray { add(JsonPrimitive("phone_code")) })
            })
        })
    }

    private fun newId(prefix: String) = prefix + "_" + token().take(16)

    private fun token(): String = ByteArray(18).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    // The user's email addresses and phone numbers (identifications), passkey names and connected accounts.
    private class Identification(val id: String, val kind: String, val value: String, var verified: Boolean = false) {
        var code: String? = null
    }
    private class ExternalAccount(val id: String, val userId: String, val provider: String, val email: String) {
        var redirect: String? = null
    }
    private val identifications = mutableMapOf<String, MutableList<Identification>>()
    /** The primary identification's id, by "userId/kind". */
    private val primaryIds = mutableMapOf<String, String>()
    private val passkeyNames = mutableMapOf<String, Pair<String, Long>>()
    private val externalAccounts = mutableMapOf<String, ExternalAccount>()

    /** A connected account of the user at [provider] ("google"), as an OAuth sign-in would have made it. */
    @Synchronized
    fun createExternalAccount(userId: String, provider: String, email: String): String =
        newId("eac").also { externalAccounts[it] = ExternalAccount(it, userId, provider, email) }

    /** The user's identifications; the sign-up email address is the first, verified and primary. */
    private fun identificationsOf(userId: String) = identifications.getOrPut(userId) {
        val user = users.getValue(userId)
        primaryIds["$userId/email_addresses"] = user.emailId
        mutableListOf(Identification(user.emailId, "email_addresses", user.email, verified = true))
    }

    private fun passkeyInfo(id: String) = passkeyNames.getOrPut(id) { "Passkey" to System.currentTimeMillis() }

    /** The code the user's authenticator app shows now (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits). */
    @Synchronized
    fun totpCode(userId: String, step: Long = System.currentTimeMillis() / 30_000): String {
        val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(users.getValue(userId).totpSecret, "HmacSHA1")) }
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        val offset = hash.last().toInt() and 15
        val value = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return (value % 1_000_000).toString().padStart(6, '0')
    }

    /** The /v1/me routes of the second factors: authenticator app, backup codes, phone codes. */
    private fun mfaRoute(method: String, parts: List<String>, params: Map<String, String?>, client: Client): JsonElement? {
        if (parts.take(2) != listOf("v1", "me") || parts.getOrNull(2) !in listOf("mfa", "totp", "backup_codes")) return null
        val user = users.getValue(userOf(client))
        // The first second factor comes with backup codes.
        fun codes(fresh: Boolean) = buildJsonObject {
            val make = fresh || user.backupCodes.isEmpty()
            if (make) user.backupCodes = List(10) { token().take(8).lowercase() }
            put("codes", buildJsonArray { if (make) user.backupCodes.forEach { add(JsonPrimitive(it)) } })
        }
        return when {
            method == "GET" && parts.size == 3 && parts[2] == "mfa" -> buildJsonObject {
                put("totp_enabled", user.totpEnabled)
                put("backup_code_enabled", user.backupCodes.isNotEmpty())
                put("phone_numbers", buildJsonArray { user.mfaPhones.forEach { add(JsonPrimitive(it)) } })
            }
            method == "POST" && parts.size == 5 && parts[3] == "phone_numbers" -> {
                val phone = identificationsOf(user.id).firstOrNull { it.id == parts[4] && it.kind == "phone_numbers" }
                    ?: throw Failure(404, "resource_not_found", "No such phone number")
                if (!phone.verified) throw Failure(422, "verification_required", "Verify the phone number first")
                if (phone.value !in user.mfaPhones) user.mfaPhones += phone.value
                codes(fresh = false)
            }
            method == "POST" && parts.size == 3 && parts[2] == "totp" -> {
                user.totpSecret = ByteArray(20).also(random::nextBytes)
                user.totpEnabled = false
                val secret = base32(user.totpSecret!!)
                buildJsonObject { put("secret", secret); put("uri", "otpauth://totp/Program:${user.email}?secret=$secret&issuer=Program") }
            }
            method == "POST" && parts.size == 4 && parts[3] == "attempt_verification" -> {
                val step = System.currentTimeMillis() / 30_000
                if (user.totpSecret == null || params["code"] !in listOf(totpCode(user.id, step), totpCode(user.id, step - 1))) {
                    throw Failure(422, "form_code_incorrect", "Incorrect code")
                }
                user.totpEnabled = true
                codes(fresh = false)
            }
            method == "POST" && parts.size == 3 && parts[2] == "backup_codes" -> codes(fresh = true)
            else -> throw Failure(404, "resource_not_found", "No route for $method ${parts.joinToString("/")}")
        }
    }

    private fun base32(bytes: ByteArray): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val bits = bytes.joinToString("") { (it.toInt() and 255).toString(2).padStart(8, '0') }
        return bits.chunked(5).joinToString("") { alphabet[it.padEnd(5, '0').toInt(2)].toString() }
    }

    /** The /v1/me routes of the details; each answers with all details of the user. */
    private fun detailsRoute(method: String, parts: List<String>, params: Map<String, String?>, client: Client): JsonElement? {
        val kind = parts.getOrNull(2)
        if (parts.take(2) != listOf("v1", "me") || kind !in listOf("details", "email_addresses", "phone_numbers", "passkeys", "external_accounts")) return null
        val userId = userOf(client)
        val id = parts.getOrNull(3)
        val items = identificationsOf(userId)
        val email = kind == "email_addresses"
        fun item() = items.firstOrNull { it.id == id && it.kind == kind } ?: throw Failure(404, "resource_not_found", "No such ${kind!!.dropLast(1).replace('_', ' ')}")
        when {
            kind == "details" -> {}
            kind == "passkeys" -> {
                passkeys[id]?.takeIf { it.userId == userId } ?: throw Failure(404, "resource_not_found", "No such passkey")
                if (method == "DELETE") {
                    passkeys.remove(id)
                    credentials.removeAll { it.id == id }
                } else {
                    val name = params["name"]?.takeIf { it.isNotBlank() } ?: throw Failure(422, "form_param_missing", "Enter a name for the passkey")
                    passkeyNames[id!!] = name to passkeyInfo(id).second
                }
            }
            kind == "external_accounts" -> {
                val account = externalAccounts[id]?.takeIf { it.userId == userId } ?: throw Failure(404, "resource_not_found", "No such connected account")
                if (method == "DELETE") externalAccounts.remove(id) else account.redirect = "$url/oauth/${account.provider}/authorize?redirect_url=${params["redirect_url"]}"
            }
            id == null -> {
                val value = params[if (email) "email_address" else "phone_number"].orEmpty()
                if (if (email) !value.contains('@') else !value.matches(Regex("\\+?[0-9 ()-]{7,}"))) {
                    throw Failure(422, "form_param_format_invalid", if (email) "Enter a valid email address." else "Enter a valid phone number.")
                }
                if (identifications.values.flatten().any { it.kind == kind && it.value == value }) {
                    throw Failure(422, "form_identifier_exists", if (email) "That email address is taken." else "That phone number is taken.")
                }
                items += Identification(newId(if (email) "idn" else "phn"), kind!!, value)
            }
            parts.getOrNull(4) == "prepare_verification" -> {
                val item = item()
                item.code = (random.nextInt(900000) + 100000).toString()
                val message = "${if (email) "email" else "text"} to ${item.value}: your verification code is ${item.code}"
                outbox.add(message)
                println("[auth server] $message")
            }
            parts.getOrNull(4) == "attempt_verification" -> {
                val item = item()
                if (item.code == null || item.code != params["code"]) throw Failure(422, "form_code_incorrect", "Incorrect code")
                item.code = null
                item.verified = true
            }
            parts.getOrNull(4) == "set_primary" -> {
                val item = item()
                if (!item.verified) throw Failure(422, "verification_required", "Verify it before making it primary")
                primaryIds["$userId/$kind"] = item.id
            }
            method == "DELETE" -> {
                val item = item()
                if (email && primaryIds["$userId/$kind"] == item.id) throw Failure(422, "primary_identification", "The primary email address cannot be removed")
                items.remove(item)
                primaryIds.remove("$userId/$kind", item.id)
            }
            else -> throw Failure(404, "resource_not_found", "No route for $method ${parts.joinToString("/")}")
        }
        return buildJsonObject {
            put("primary_email_address_id", primaryIds["$userId/email_addresses"])
            put("primary_phone_number_id", primaryIds["$userId/phone_numbers"])
            for ((name, field) in listOf("email_addresses" to "email_address", "phone_numbers" to "phone_number")) {
                put(name, buildJsonArray {
                    items.filter { it.kind == name }.forEach { item ->
                        add(buildJsonObject {
                            put("id", item.id)
                            put(field, item.value)
                            put("verification", buildJsonObject { put("status", if (item.verified) "verified" else "unverified") })
                        })
                    }
                })
            }
            put("passkeys", buildJsonArray {
                passkeys.values.filter { it.userId == userId }.forEach { add(buildJsonObject { put("id", it.id); put("name", passkeyInfo(it.id).first); put("created_at", passkeyInfo(it.id).second) }) }
            })
            put("external_accounts", buildJsonArray {
                externalAccounts.values.filter { it.userId == userId }.forEach { account ->
                    add(buildJsonObject {
                        put("id", account.id)
                        put("provider", account.provider)
                        put("email_address", account.email)
                        put("verification", buildJsonObject {
                            put("status", if (account.redirect == null) "verified" else "unverified")
                            put("external_verification_redirect_url", account.redirect)
                        })
                    })
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AuthServer(System.getProperty("program.server.port", "8780").toInt()).start()
            println("[auth server] listening on ${server.url}")
        }
    }
}
