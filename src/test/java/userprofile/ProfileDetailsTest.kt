/*
 * Exercises the signed-in user's profile view models and screens against a local SDK server, on a
 * fixed 411 by 891 dp screen. Each test instance starts a server, creates a user, exchanges a
 * sign-in ticket, stores the fetched session and loads the user details, so UserDetailsApi.details
 * holds that user before any test body runs. View model tests call an action, then block on its
 * StateFlow until it leaves its Loading value. Compose tests render one screen or sheet and poll
 * the UI. Verification codes are read back from the server outbox.
 */
package userprofile

import android.os.Looper
import app.generictypes.ApiResult
import app.security.verification.Verification
import auth.ExternalAccount
import app.security.mfa.isPrimary
import app.userprofile.email.EmailOperation
import app.userprofile.email.PrimarySuccess
import app.userprofile.email.UserProfileEmailViewModel
import app.userprofile.email.VerifiedSuccess
import authserver.startSdkServer
import client.SessionRecord
import clerk.oauth.OAuthProvider
import config.ServerConfig
import java.security.KeyPairGenerator
import java.util.Base64
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import network.paginated.UserDetailsApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rename.PasskeyRenameViewModel
import verify.VerifyBottomSheetMode
import ui.userprofile.detail.BottomSheetType
import ui.userprofile.detail.showDetailSheet
import userprofile.connectedaccount.ConnectedAccountViewModel
import userprofile.connectedaccount.UserProfileExternalAccountRow
import userprofile.passkey.PasskeyRowKt
import userprofile.passkey.PasskeyViewModel
import userprofile.phone.PhoneSectionAction
import userprofile.phone.UserProfileAddPhoneView
import userprofile.phone.UserProfileAddPhoneViewModel
import userprofile.phone.UserProfilePhoneViewModel

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileDetailsTest {
    private val server = startSdkServer()
    /**
     * The ticket is exchanged first so that the fetched session record belongs to this user.
     * UserDetailsApi.get then fills the details, which the details getter unwraps with !!.
     */
    private val userId = server.createUser("ada@example.com").also { id ->
        runBlocking {
            ServerConfig.sessionManager().exchangeTicket(server.createTicket(id))
            ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
            UserDetailsApi.get()
        }
    }

    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun stopServer() = server.stop()

    /** Waits in real time for the view model's call, running the main looper. */
    private fun <S> StateFlow<S>.settle(loading: S): S {
        // The do-while always sleeps and idles the looper at least once before checking, so work
        // posted by the action runs before value is compared. After 20 seconds it returns whatever
        // is current, possibly still the loading value.
        val deadline = System.currentTimeMillis() + 20_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (value == loading && System.currentTimeMillis() < deadline)
        return value
    }

    /**
     * The code is the last space-separated word of the newest outbox message; an empty outbox
     * makes last() throw.
     */
    private fun lastCode() = server.outbox.last().substringAfterLast(' ')

    /**
     * It is re-read on every access, so it reflects the most recently published details; the !!
     * fails the test if no details were ever loaded.
     */
    private val details get() = UserDetailsApi.details.value!!

    @Test
    fun emailAndPhoneAreAddedVerifiedMadePrimaryAndRemoved() {
        val emails = UserProfileEmailViewModel()
        val loading = UserProfileEmailViewModel.State.Loading
        val original = details.emailAddresses.single()
        // Worked sequence: a malformed address, then the address already on the account, then a
        // new one. Each failure comes back as State.Error carrying the server's message.
        emails.addEmailAddress("ada")
        assertEquals(UserProfileEmailViewModel.State.Error("Enter a valid email address."), emails.state.settle(loading))
        emails.addEmailAddress("ada@example.com")
        assertEquals(UserProfileEmailViewModel.State.Error("That email address is taken."), emails.state.settle(loading))
        emails.addEmailAddress("ada@work.example")
        val added = (emails.state.settle(loading) as UserProfileEmailViewModel.State.Success).result as EmailOperation.Created
        // prepareVerification sends a code, which appears as the newest outbox entry addressed to
        // the new email.
        emails.prepareVerification(added.emailAddress)
        emails.state.settle(loading)
        assertTrue(server.outbox.last().startsWith("email to ada@work.example"))
        // Setting an unverified address as primary is refused. After a wrong code and then the
        // logged code, the same call succeeds and added.emailAddress.isPrimary reports true.
        emails.setAsPrimary(added.emailAddress)
        assertEquals(UserProfileEmailViewModel.State.Error("Verify it before making it primary"), emails.state.settle(loading))
        emails.verify(added.emailAddress, "000000")
        assertEquals(UserProfileEmailViewModel.State.Error("Incorrect code"), emails.state.settle(loading))
        emails.verify(added.emailAddress, lastCode())
        assertEquals(UserProfileEmailViewModel.State.Success(VerifiedSuccess.INSTANCE), emails.state.settle(loading))
        emails.setAsPrimary(added.emailAddress)
        assertEquals(UserProfileEmailViewModel.State.Success(PrimarySuccess.INSTANCE), emails.state.settle(loading))
        assertTrue(added.emailAddress.isPrimary)
        // The new primary cannot be removed, but the original can once it is no longer primary,
        // which leaves only the new address.
        emails.removeEmailAddress(added.emailAddress)
        assertEquals(UserProfileEmailViewModel.State.Error("The primary email address cannot be removed"), emails.state.settle(loading))
        emails.removeEmailAddress(original)
        assertEquals(UserProfileEmailViewModel.State.Idle, emails.state.settle(loading))
        assertEquals(listOf("ada@work.example"), details.emailAddresses.map { it.address })

        val addPhone = UserProfileAddPhoneViewModel()
        addPhone.submitPhone("12")
        assertEquals(UserProfileAddPhoneViewModel.State.Error("Enter a valid phone number."), addPhone.state.settle(UserProfileAddPhoneViewModel.State.Loading))
        addPhone.clearError()
        // Success carries the created phone number, which the separate phone view model then
        // verifies with the code from the outbox.
        addPhone.submitPhone("+1 555 0100")
        val phone = (addPhone.state.settle(UserProfileAddPhoneViewModel.State.Loading) as UserProfileAddPhoneViewModel.State.Success).phoneNumber
        val phones = UserProfilePhoneViewModel()
        phones.prepareVerification(phone)
        phones.state.settle(UserProfilePhoneViewModel.State.Loading)
        phones.verify(phone, lastCode())
        assertEquals(UserProfilePhoneViewModel.State.Success(PhoneSectionAction.Verify), phones.state.settle(UserProfilePhoneViewModel.State.Loading))
        phones.setAsPrimary(phone)
        assertEquals(UserProfilePhoneViewModel.State.Success(PhoneSectionAction.SetAsPrimary), phones.state.settle(UserProfilePhoneViewModel.State.Loading))
        // Set as primary is seen in primaryPhoneNumberId, and removing the only number leaves
        // phoneNumbers empty.
        assertEquals(phone.id, details.primaryPhoneNumberId)
        phones.removePhoneNumber(phone)
        assertEquals(UserProfilePhoneViewModel.State.Success(PhoneSectionAction.Remove), phones.state.settle(UserProfilePhoneViewModel.State.Loading))
        assertTrue(details.phoneNumbers.isEmpty())
    }

    @Test
    fun passkeyIsRenamedAndRemovedAndConnectedAccountRemoved() {
        // A freshly generated 256-bit EC public key, URL-safe Base64 encoded, is embedded in the
        // registration JSON given to the server.
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public
        val passkeyId = server.createPasskey(userId, """{"id":"pk_1","response":{"publicKey":"${Base64.getUrlEncoder().encodeToString(key.encoded)}"}}""")
        val accountId = server.createExternalAccount(userId, "github", "ada@github.example")
        // Re-fetching the details makes the new passkey and the external account visible to the
        // view models.
        runBlocking { UserDetailsApi.get() }

        val rename = PasskeyRenameViewModel()
        // A whitespace-only name is rejected with an error message. Success is a single object, so
        // it is compared without a payload.
        rename.renamePasskey(passkeyId, " ")
        assertEquals(PasskeyRenameViewModel.UiState.Error("Enter a name for the passkey"), rename.uiState.settle(PasskeyRenameViewModel.UiState.Loading))
        rename.renamePasskey(passkeyId, "Work laptop")
        assertEquals(PasskeyRenameViewModel.UiState.Success, rename.uiState.settle(PasskeyRenameViewModel.UiState.Loading))
        val passkey = details.passkeys.single()
        assertEquals("Work laptop", passkey.name)
        val row = PasskeyViewModel()
        row.removePasskey(passkey)
        assertEquals(PasskeyViewModel.State.Idle, row.state.settle(PasskeyViewModel.State.Loading))
        assertTrue(details.passkeys.isEmpty())
        // Removing the same passkey a second time reports that it no longer exists instead of
        // succeeding.
        row.removePasskey(passkey)
        assertEquals(PasskeyViewModel.State.Error("No such passkey"), row.state.settle(PasskeyViewModel.State.Loading))

        val connected = ConnectedAccountViewModel()
        // Reconnecting the linked provider returns to Idle and leaves a redirect URL on the
        // account's verification. Reconnecting a provider with no linked account gives an Error.
        connected.reconnect(OAuthProvider.GITHUB)
        assertEquals(ConnectedAccountViewModel.State.Idle, connected.state.settle(ConnectedAccountViewModel.State.Loading))
        assertNotNull(details.externalAccounts.single().verification?.externalVerificationRedirectUrl)
        connected.reconnect(OAuthProvider.GOOGLE)
        assertEquals(ConnectedAccountViewModel.State.Error("No connected account for Google"), connected.state.settle(ConnectedAccountViewModel.State.Loading))
        connected.remove(details.externalAccounts.single())
        assertEquals(ConnectedAccountViewModel.State.Idle, connected.state.settle(ConnectedAccountViewModel.State.Loading))
        assertFalse(details.externalAccounts.any { it.id == accountId })
    }

    /**
     * Polls the condition every 20 ms for up to 20 seconds, letting Compose go idle between
     * checks. It returns nothing even on timeout, so callers assert afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    @Test
    fun passkeyRowMenuRenamesAndRemoves() {
        server.createPasskey(userId, """{"id":"pk_1","response":{"publicKey":"${Base64.getUrlEncoder().encodeToString(KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public.encoded)}"}}""")
        runBlocking { UserDetailsApi.get() }
        var renameAsked = false
        // The row is called directly with a composer wrapper and trailing positional arguments;
        // only the first lambda, the rename request, is observed.
        rule.setContent { PasskeyRowKt.passkeyRow(details.passkeys.single(), { renameAsked = true }, null, null, z1.r_2.of(currentComposer), 0, 12) }
        rule.onNode(hasText("Created", substring = true)).assertExists()
        rule.onNode(hasContentDescription("More options")).performClick()
        rule.onNode(hasText("Rename")).performClick()
        assertTrue(renameAsked)
        rule.onNode(hasContentDescription("More options")).performClick()
        // Remove goes to the server, so the test waits until refreshed details show no passkeys.
        rule.onNode(hasText("Remove")).performClick()
        waitFor { UserDetailsApi.details.value?.passkeys?.isEmpty() == true }
        assertTrue(details.passkeys.isEmpty())
    }

    @Test
    fun connectedAccountRowOffersReconnectWhenItsConnectionFailed() {
        // A verification that carries an error marks the connection as failed. The row is expected
        // to show that message and to offer an enabled Reconnect entry in its menu.
        val failed = ExternalAccount("eac_1", "github", "ada@github.example", Verification(error = Verification.Error("The connection expired")))
        rule.setContent { UserProfileExternalAccountRow(failed, onError = {}) }
        rule.onNode(hasText("The connection expired")).assertExists()
        rule.onNode(hasContentDescription("More options")).performClick()
        rule.onNode(hasText("Reconnect") and hasClickAction()).assertIsEnabled()
    }

    @Test
    fun addPhoneScreenShowsTheErrorThenOpensVerify() {
        var mode: VerifyBottomSheetMode? = null
        rule.setContent { UserProfileAddPhoneView(onVerify = { mode = it }, onDismiss = {}) }
        val input = rule.onNode(hasSetTextAction())
        val button = rule.onNode(hasText("Add phone number") and hasClickAction())
        // The input 12 fails validation and shows the error text. After the text is replaced with
        // a valid number, the same button calls onVerify with a Phone mode holding the number as
        // typed.
        input.performTextInput("12")
        button.performClick()
        waitFor { rule.onAllNodes(hasText("Enter a valid phone number.")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Enter a valid phone number.")).assertExists()
        input.performTextReplacement("+1 555 0100")
        button.performClick()
        waitFor { mode != null }
        assertEquals("+1 555 0100", (mode as VerifyBottomSheetMode.Phone).phoneNumber.phoneNumber)
    }

    @Test
    fun detailSheetVerifiesRowsWithTheLoggedCodeAndMakesThemPrimaryThenShowsBackupCodes() {
        // Adds a second email and a first phone through the view models, so the email sheet has a
        // row 1 and the phone sheet a row 0 to act on.
        UserProfileEmailViewModel().apply { addEmailAddress("ada@work.example") }.state.settle(UserProfileEmailViewModel.State.Loading)
        UserProfileAddPhoneViewModel().apply { submitPhone("+1 555 0100") }.state.settle(UserProfileAddPhoneViewModel.State.Loading)
        val sheet = mutableStateOf<BottomSheetType?>(null)
        // The sheet shows whatever BottomSheetType the state holds. The callbacks dismiss it,
        // switch to another type or show backup codes, so the test drives navigation by setting
        // this state.
        rule.setContent { sheet.value?.let { showDetailSheet(it, { sheet.value = null }, { next -> sheet.value = next }, { codes -> sheet.value = BottomSheetType.BackupCodesType(codes) }) } }
        // Opens a list sheet on the UI thread, waits until that row's More options button exists,
        // then picks the entry from that row's menu.
        fun choose(list: BottomSheetType, row: Int, entry: String) {
            rule.runOnUiThread { sheet.value = list }
            waitFor { rule.onAllNodes(hasContentDescription("More options")).fetchSemanticsNodes().size > row }
            rule.onAllNodes(hasContentDescription("More options"))[row].performClick()
            rule.onNode(hasText(entry)).performClick()
        }
        // The added address is the last in emailAddresses and appears as row 1 of the email sheet;
        // the only phone is row 0 of the phone sheet.
        val newEmailIsPrimary = { details.primaryEmailAddressId == details.emailAddresses.last().id }
        for ((list, row, isPrimary) in listOf(Triple(BottomSheetType.EmailAddressType, 1, newEmailIsPrimary), Triple(BottomSheetType.PhoneNumberType, 0) { details.primaryPhoneNumberId != null })) {
            // Recording the outbox size first lets the wait tell a new code sent by Verify from an
            // older one.
            val sent = server.outbox.size
            choose(list, row, "Verify")
            waitFor { server.outbox.size > sent && rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput(lastCode())
            rule.onNode(hasText("Continue")).performClick()
            // A correct code closes the sheet, setting it back to null, before Set as primary is
            // chosen from the reopened list.
            waitFor { sheet.value == null }
            choose(list, row, "Set as primary")
            waitFor(isPrimary)
        }
        assertEquals("ada@work.example", details.emailAddresses.single { it.id == details.primaryEmailAddressId }.address)
        assertEquals("+1 555 0100", details.phoneNumbers.single { it.id == details.primaryPhoneNumberId }.phoneNumber)
        // Backup codes are shown by setting the state directly, and Done is expected to dismiss
        // the sheet.
        rule.runOnUiThread { sheet.value = BottomSheetType.BackupCodesType(listOf("c0de-1")) }
        waitFor { rule.onAllNodes(hasText("c0de-1")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Done")).performClick()
        waitFor { sheet.value == null }
        assertTrue(sheet.value == null)
    }
}
