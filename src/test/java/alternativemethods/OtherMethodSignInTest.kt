/*
 * Robolectric test that signs a user in through a Google account held by the test device and
 * checks which other methods are offered. Each test instance starts a server and a device
 * credential manager, registers the device as the passkey credential provider, and stops the
 * server afterwards. The test loads the environment, creates a sign-in and loads the session
 * record. It then drives the view model and polls the main looper until the state leaves Loading.
 * Last, it checks how OAuth requests map to provider keys.
 */
package alternativemethods

import android.app.Activity
import android.os.Looper
import app.auth.AuthModes
import app.auth.AuthTypeSelected
import app.auth.SignUpState
import app.generictypes.ApiResult
import auth.OAuthRequest
import auth.requestAccessToken
import auth.toOAuthKey
import authserver.startSdkServer
import clerk.oauth.OAuthProvider
import clerk.oauth.RedirectUrlBuilder
import client.SessionRecord
import config.OAuthProviderLists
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
import signin.strategy.SignInSteps

@RunWith(RobolectricTestRunner::class)
class OtherMethodSignInTest {
    private val server = startSdkServer()
    private val device = DeviceCredentialManager().also { PasskeyRepository.credentialProvider = it }

    @After
    fun stopServer() = server.stop()

    @Test
    fun googleOneTapSignsInAndTheOtherMethodsAreListed() {
        ServerConfig.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Registers the device's Google public key with the server under this client id, so the
        // server can check what the device signs for the account set next.
        server.enableGoogle("program-client", device.googleKey.public)
        device.googleAccount = "ada@example.com" to "Ada"
        server.createUser("ada@example.com", "pw")
        runBlocking {
            ServerConfig.setEnvironment((AppConfig.environmentApi.get() as ApiResult.Success).value)
            AppConfig.signInApi.create(mapOf("identifier" to "ada@example.com"))
            SessionRecord.load()
        }
        val signIn = ServerConfig.getClient().signIn!!
        // With Google enabled and a password user, the only alternative to the first supported
        // factor is the email link.
        assertEquals(listOf("email_link"), SignInSteps.firstFactorAlternatives(signIn, signIn.supportedFirstFactors.first()).map { it.type })
        val providers = OAuthProviderLists.enabled(ServerConfig.getSocialProviders())
        assertEquals(listOf(OAuthProvider.GOOGLE), providers)

        val viewModel = AlternativeMethodsViewModel()
        // Calls the default-argument bridge directly: mask 4 marks the third parameter as
        // defaulted, so the null before it is only a placeholder.
        AlternativeMethodsViewModel.`signInWithProvider$default`(viewModel, providers.single(), AuthModes.from(null), null, 4, null)
        // Allows up to 200 rounds of about 25 ms, each running queued main-looper work.
        // return@repeat only ends that round, so once the state has left Loading the later rounds
        // just idle the looper and return at once.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value != SignUpState.Loading) return@repeat
            Thread.sleep(25)
        }
        assertEquals("complete", (viewModel.state.value as AuthTypeSelected).signIn.status)
        assertTrue(ServerConfig.isSignedIn())

        // A built-in provider name maps to its enum entry, while an unknown custom strategy keeps
        // its name as given.
        assertEquals(OAuthProvider.GOOGLE, OAuthRequest("google").toOAuthKey())
        assertEquals("oauth_custom_acme", OAuthRequest("oauth_custom_acme").toOAuthKey().strategy)
        val token = runBlocking { OAuthRequest("google").requestAccessToken() }
        assertEquals("google", (token as ApiResult.Success).value.provider)
        // Only the scheme prefix of the callback URL is checked.
        assertTrue(RedirectUrlBuilder.INSTANCE.callbackUrl.startsWith("clerk://"))
    }
}
