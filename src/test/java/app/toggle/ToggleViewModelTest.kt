/*
 * Runs ToggleViewModel, which switches biometric sign-in, against an SDK server with a signed-in
 * user. Every action is followed by settle, which waits for loading to end; the resulting state is
 * then compared with expected State values, and the server's credential list confirms the effect.
 * The biometric device taken from the repository is reached directly so the test can make the
 * prompt be declined.
 */
package app.toggle

import android.os.Looper
import app.generictypes.ApiResult
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import device.StandInBiometricDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToggleViewModelTest {
    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    /**
     * Always sleeps and idles at least once before checking isLoading, so an action that has not
     * yet set loading is not taken as finished. It gives up after 20 seconds and returns whatever
     * state is current.
     */
    private fun ToggleViewModel.settle(): ToggleViewModel.State {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (state.value.isLoading && System.currentTimeMillis() < deadline)
        return state.value
    }

    @Test
    fun biometricSignInTurnsOnAndOffAndFollowsTheServer() {
        val userId = server.createUser("ada@example.com")
        runBlocking {
            ServerConfig.sessionManager().exchangeTicket(server.createTicket(userId))
            ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
        }
        // The cast requires the repository's device to be this type; its confirms flag decides how
        // the prompt is answered.
        val device = ServerConfig.biometricRepository().device as StandInBiometricDevice
        val viewModel = ToggleViewModel()

        viewModel.setEnabled(true, "Turn on biometric sign-in", null)
        assertEquals(ToggleViewModel.State(isEnabled = true), viewModel.settle())
        val credentials = runBlocking { ServerConfig.biometricApi().listCredentials() as ApiResult.Success }.value
        assertEquals(1, credentials.size)

        // Revoked on another device: the refresh turns it off here too.
        runBlocking { ServerConfig.biometricApi().revokeCredential(credentials.single().id) }
        viewModel.refresh()
        assertFalse(viewModel.settle().isEnabled)

        // The user declines the prompt: the error shows and the switch stays off.
        device.confirms = false
        viewModel.setEnabled(true, "Turn on biometric sign-in", null)
        // The whole State is compared, so a declined prompt must leave the switch off and not
        // loading, with only the error set.
        assertEquals(ToggleViewModel.State(error = "Biometric confirmation was declined"), viewModel.settle())
        device.confirms = true
        // The next equality check expects no error, so reset is called first.
        viewModel.reset()
        viewModel.setEnabled(true, "Turn on biometric sign-in", null)
        assertEquals(ToggleViewModel.State(isEnabled = true), viewModel.settle())
        // Turning off passes an empty prompt text and must end off with no error.
        viewModel.setEnabled(false, "", null)
        assertEquals(ToggleViewModel.State(isEnabled = false), viewModel.settle())

        // Signed out: the change fails without an error text, and the stored value stays.
        runBlocking { ServerConfig.sessionManager().signOut(null) }
        viewModel.setEnabled(true, "Turn on biometric sign-in", null)
        val signedOut = viewModel.settle()
        // Off and without an error: a change made while signed out fails quietly.
        assertFalse(signedOut.isEnabled)
        assertNull(signedOut.error)
    }
}
