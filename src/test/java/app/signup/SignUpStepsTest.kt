package app.signup

import android.os.Looper
import androidx.navigation3.runtime.NavKey
import app.auth.AuthStart
import app.auth.IdentifierState
import app.auth.SessionTaskController
import app.auth.SignUpCodeDestination
import app.auth.SignUpCollectFieldDestination
import app.auth.SignUpSuccess
import app.collectfield.CollectField
import app.collectfield.CollectFieldViewModel
import app.generictypes.ApiResult
import authserver.AuthServer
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
import signupcode.SignUpCodeField
import signupcode.SignUpCodeViewModel
import storage.SessionStorage
import storage.StorageKey

@RunWith(RobolectricTestRunner::class)
class SignUpStepsTest {
    private val server = AuthServer().start().also {
        ServerConfig.baseUrl = it.url
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
    }

    @After
    fun stopServer() = server.stop()

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun aSignUpGoesFromTheMissingPasswordToTheEmailCodeAndCompletes() {
        val backStack = mutableListOf<NavKey>(AuthStart)
        val controller = SessionTaskController(backStack, AuthStart)
        var completed = false
        val signUp = runBlocking {
            (AppConfig.authApi().create(mapOf("email_address" to "grace@example.com")) as ApiResult.Success).value
                .also { ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value) }
        }
        controller.handleSignUp(signUp) { completed = true }
        assertEquals(SignUpCollectFieldDestination(CollectField.Password), backStack.last())

        val collect = CollectFieldViewModel()
        collect.collectSignUpFields(CollectField.Password, "", "correct horse", "", "")
        await { collect.state.value is SignUpSuccess }
        controller.handleSuccess((collect.state.value as SignUpSuccess).data) { completed = true }
        val field = SignUpCodeField.Email("grace@example.com")
        assertEquals(SignUpCodeDestination(field), backStack.last())

        val code = SignUpCodeViewModel()
        code.editField(field)
        await { server.outbox.any { it.startsWith("code to grace@example.com") } }
        val sent = server.outbox.last().substringAfterLast(' ')
        code.submitCode(if (sent == "123456") "654321" else "123456", field)
        await { code.identifierState.value is IdentifierState.Error }
        code.submitCode(sent, field)
        await { code.uiState.value is SignUpSuccess }
        controller.handleSuccess((code.uiState.value as SignUpSuccess).data) { completed = true }
        assertTrue(completed)
        assertTrue(ServerConfig.isSignedIn())
    }
}
