/*
 * Signs in end to end with a passkey as the second factor against a local SDK server, using
 * DeviceCredentialManager as the credential provider behind PasskeyRepository. Construction starts
 * the server, builds an activity and installs it and the device manager in global configuration,
 * so each test gets fresh ones. A passkey is registered from the server's creation options through
 * the device. The sign-in is then started through the API, and PasskeyViewModel is polled until it
 * leaves Loading.
 */
package ui.signin.passkey

import android.app.Activity
import android.os.Looper
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import app.auth.AuthTypeSelected
import app.auth.SignUpState
import app.generictypes.ApiResult
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import device.DeviceCredentialManager
import kotlinx.coroutines.runBlocking
import network.paginated.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passkey.PasskeyRepository
import storage.SessionStorage
import storage.StorageKey

@RunWith(RobolectricTestRunner::class)
class PasskeySignInTest {
    private val server = startSdkServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { ServerConfig.currentActivity = it }
    private val device = DeviceCredentialManager().also { PasskeyRepository.credentialProvider = it }

    @After
    fun stopServer() = server.stop()

    private fun registerPasskey(userId: String) = runBlocking {
        val request = CreatePublicKeyCredentialRequest(server.passkeyCreationOptions(userId))
        val created = device.createCredential(activity, request)
        server.createPasskey(userId, (created as CreatePublicKeyCredentialResponse).registrationResponseJson)
    }

    /**
     * A null password skips the first-factor attempt and leaves the sign-in at its first step.
     * SessionRecord.load runs last, so the later read of ServerConfig.sessionRecord sees this
     * sign-in.
     */
    private fun startSignIn(email: String, password: String? = null) = runBlocking {
        val signIn = (AppConfig.signInApi.create(mapOf("identifier" to email)) as ApiResult.Success).value
        password?.let { AppConfig.signInApi.attemptFirstFactor(signIn.id, mapOf("strategy" to "password", "password" to it)) }
        SessionRecord.load()
    }

    private fun PasskeyViewModel.finish(signIn: signin.strategy.AuthType?): SignUpState {
        authenticate(signIn)
        // Polls up to 200 rounds of 25 ms, about 5 seconds, idling the main looper each round so
        // posted state updates land. On timeout it returns the last state, which may still be
        // Loading.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value != SignUpState.Loading) return state.value
            Thread.sleep(25)
        }
        return state.value
    }

    @Test
    fun passkeySignsInAsSecondFactorAndAnUnknownPasskeyIsRefused() {
        // The first factor is signed in through its screen in app.auth.SignInScreensTest.
        val bob = server.createUser("bob@example.com", password = "pw", secondFactor = true)
        registerPasskey(bob)
        startSignIn("bob@example.com", "pw")
        val signIn = ServerConfig.sessionRecord.authType!!
        assertEquals("needs_second_factor", signIn.status)
        val second = PasskeyViewModel().finish(signIn)
        assertEquals("complete", (second as AuthTypeSelected).signIn.status)
        assertEquals(signIn.id, ServerConfig.sessionRecord.authType!!.id)
        assertTrue(ServerConfig.isSignedIn())

        // Clearing the device token and swapping in a new DeviceCredentialManager, in place of the
        // one that registered the key, makes the second attempt one that must end in Error.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        server.createUser("cy@example.com")
        PasskeyRepository.credentialProvider = DeviceCredentialManager()
        startSignIn("cy@example.com")
        val refused = PasskeyViewModel().finish(null)
        assertTrue(refused is SignUpState.Error)
    }
}
