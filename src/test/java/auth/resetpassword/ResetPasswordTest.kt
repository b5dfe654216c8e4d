/*
 * Tests ResetPasswordViewModel on an SDK server in two ways. First it completes a
 * forgotten-password sign-in with the emailed code; then a signed-in user sets a new password
 * while signing out other devices. Sign-ins go straight through AppConfig.signInApi, and the
 * device token in SessionStorage is swapped to act as separate devices. The view model's state
 * flow is polled through await after each call.
 */
package auth.resetpassword

import android.os.Looper
import app.auth.AuthTypeSelected
import app.auth.OrganizationSelected
import app.auth.SignUpState
import app.generictypes.ApiResult
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.runBlocking
import network.paginated.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.SessionStorage
import storage.StorageKey

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    /**
     * Starts a sign-in for the email, tries the password as first factor, and reloads the session
     * record whatever the outcome. It returns the attempt's result.
     */
    private fun signIn(email: String, password: String): ApiResult<*> = runBlocking {
        val signIn = (AppConfig.signInApi.create(mapOf("identifier" to email)) as ApiResult.Success).value
        AppConfig.signInApi.attemptFirstFactor(signIn.id, mapOf("strategy" to "password", "password" to password))
            .also { SessionRecord.load() }
    }

    /**
     * Up to 200 tries, each idling the main looper and then sleeping 25 ms, about five seconds in
     * all. It returns the first state that is not Loading, or the last state if loading never
     * ends.
     */
    private fun ResetPasswordViewModel.await(): SignUpState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (uiStateFlow.value != SignUpState.Loading) return uiStateFlow.value
            Thread.sleep(25)
        }
        return uiStateFlow.value
    }

    @Test
    fun forgottenPasswordIsResetWithTheEmailedCodeAndASignedInUserSignsOutOtherDevices() {
        server.createUser("ada@example.com", "old password")
        runBlocking {
            val signIn = (AppConfig.signInApi.create(mapOf("identifier" to "ada@example.com")) as ApiResult.Success).value
            AppConfig.signInApi.prepareFirstFactor(signIn.id, mapOf("strategy" to "reset_password_email_code"))
            // The six-digit code is taken from the newest outbox message.
            val code = Regex("\\d{6}").find(server.outbox.last())!!.value
            AppConfig.signInApi.attemptFirstFactor(signIn.id, mapOf("strategy" to "reset_password_email_code", "code" to code))
            SessionRecord.load()
        }
        val viewModel = ResetPasswordViewModel()
        viewModel.updatePassword("new password", false)
        // Once the new password is set, the sign-in's status is complete.
        assertEquals("complete", (viewModel.await() as AuthTypeSelected).signIn.status)
        // The old password no longer signs in.
        assertTrue(signIn("ada@example.com", "old password") is ApiResult.Failure)

        // The same user on another device, then here with the session task's reset.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        // With no device token, this signs in as a new device.
        assertTrue(signIn("ada@example.com", "new password") is ApiResult.Success)
        // That device's token is saved so the test can switch back to it later.
        val otherDevice = SessionStorage.read(StorageKey.DEVICE_TOKEN)!!
        // Cleared again, so the next sign-in is a third device, the one that changes the password.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        signIn("ada@example.com", "new password")
        val taskViewModel = ResetPasswordViewModel()
        // The second argument is true here and false in the first reset; afterwards the other
        // device is expected to have no accounts.
        taskViewModel.submitNewPassword("newest password", true)
        val selected = taskViewModel.await() as OrganizationSelected
        // The selected organization's id must equal the active account id in the session record.
        assertEquals(ServerConfig.sessionRecord.activeAccountId, selected.organization!!.id)
        // Restoring the saved token makes the next fetch run as the other device.
        SessionStorage.write(StorageKey.DEVICE_TOKEN, otherDevice)
        // The other device's record has no accounts left.
        assertEquals(emptyList<Any>(), (runBlocking { SessionRecord.fetch() } as ApiResult.Success).value.accounts)
        // The newest password signs in.
        assertTrue(signIn("ada@example.com", "newest password") is ApiResult.Success)
    }
}
