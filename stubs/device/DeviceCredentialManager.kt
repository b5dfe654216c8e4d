package device

import android.content.Context
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import passkey.CredentialProvider

/**
 * Stand-in for the device's credential manager with a passkey provider and a Google account,
 * which tests and the example have no device for. It keeps P-256 key pairs per relying party:
 * creating a passkey makes one and returns its public key; asked for a passkey it signs the
 * server's challenge with the matching private key, as a WebAuthn authenticator does, so the
 * server can check the answer. Asked for a Google ID, it issues an ID token for its account to the
 * requested client, signed with [googleKey], the key Google's token service would sign with.
 */
class DeviceCredentialManager : CredentialProvider {
    private class Key(val id: String, val rpId: String, val userHandle: String, val pair: KeyPair)

    private val keys = CopyOnWriteArrayList<Key>()
    private val random = SecureRandom()

    /** The signing key of the Google ID tokens this device gets; a server checks tokens with its public half. */
    val googleKey: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** The Google account signed in on this device, if any: its email and name. */
    var googleAccount: Pair<String, String>? = null

    override suspend fun createCredential(context: Context, request: CreateCredentialRequest): Any {
        val options = (request as? CreatePublicKeyCredentialRequest)?.requestJson?.let(::parse)
            ?: throw CreateCredentialUnsupportedException("This device only keeps passkeys")
        // It always makes a P-256 key, whatever pubKeyCredParams lists, and ignores
        // excludeCredentials, whereas an authenticator picks from the requested algorithms and
        // refuses to make a credential it already holds.
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val key = Key(encode(ByteArray(16).also(random::nextBytes)), text(options.getValue("rp").jsonObject, "id"), text(options.getValue("user").jsonObject, "id"), pair)
        keys += key
        val clientData = clientData("webauthn.create", text(options, "challenge"))
        return CreatePublicKeyCredentialResponse(
            buildJsonObject {
                put("id", key.id)
                put("rawId", key.id)
                put("type", "public-key")
                // This answer has no attestationObject or authenticatorData, which a passkey
                // provider's registration response carries.
                put("response", buildJsonObject { put("clientDataJSON", encode(clientData)); put("publicKey", encode(pair.public.encoded)) })
            }.toString(),
        )
    }

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): Any {
        request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()?.let { return googleId(it) }
        val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
            ?: throw GetCredentialUnsupportedException("This device only keeps passkeys")
        val options = parse(option.requestJson)
        val rpId = text(options, "rpId")
        val allowed = options["allowCredentials"]?.jsonArray?.map { text(it.jsonObject, "id") }.orEmpty()
        // Where several passkeys match, the newest is taken without asking, whereas the device
        // lets the user choose among them.
        val key = keys.lastOrNull { it.rpId == rpId && (allowed.isEmpty() || it.id in allowed) }
            ?: throw NoCredentialException("No passkey for $rpId on this device")
        val sha256 = MessageDigest.getInstance("SHA-256")
        val clientData = clientData("webauthn.get", text(options, "challenge"))
        // rpIdHash, flags (user present and verified), signature counter
        val authenticatorData = sha256.digest(rpId.toByteArray()) + byteArrayOf(0x05, 0, 0, 0, 0)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(key.pair.private)
            update(authenticatorData + sha256.digest(clientData))
            sign()
        }
        val answer = buildJsonObject {
            put("id", key.id)
            put("rawId", key.id)
            put("type", "public-key")
            put("response", buildJsonObject {
                put("clientDataJSON", encode(clientData))
                put("authenticatorData", encode(authenticatorData))
                put("signature", encode(signature))
                put("userHandle", encode(key.userHandle.toByteArray()))
            })
        }
        return GetCredentialResponse(PublicKeyCredential(answer.toString()))
    }

    private fun googleId(option: GetGoogleIdOption): GetCredentialResponse {
        val (email, name) = googleAccount ?: throw NoCredentialException("No Google account on this device")
        val now = System.currentTimeMillis() / 1000
        // This header has no kid, and the sub below is a hash of the email, whereas Google's
        // tokens name their signing key and carry a numeric account ID.
        val header = buildJsonObject { put("alg", "RS256"); put("typ", "JWT") }
        val claims = buildJsonObject {
            put("iss", "https://accounts.google.com")
            put("aud", option.serverClientId)
            put("sub", encode(MessageDigest.getInstance("SHA-256").digest(email.toByteArray())).take(21))
            put("email", email)
            put("name", name)
            option.nonce?.let { put("nonce", it) }
            put("iat", now)
            put("exp", now + 3600)
        }
        val unsigned = encode(header.toString().toByteArray()) + "." + encode(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(googleKey.private)
            update(unsigned.toByteArray())
            sign()
        }
        val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken(unsigned + "." + encode(signature)).setDisplayName(name).build()
        return GetCredentialResponse(credential)
    }

    private fun clientData(type: String, challenge: String) = buildJsonObject {
        put("type", type)
        put("challenge", challenge)
        // The origin here is fixed, whereas Android gives an app an origin built from the hash of
        // its signing certificate.
        put("origin", "android:apk-key-hash:device-stand-in")
    }.toString().toByteArray()

    private fun parse(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    private fun text(json: JsonObject, name: String) = json.getValue(name).jsonPrimitive.content

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
