/*
 * Hosts the user profile as a back stack of navigation keys that opens on the account page and
 * renders only its top entry. A single navigator, built over that stack, is handed to the pages
 * through two composition locals. Every page moves by pushing or popping keys through it, and
 * popping the first page leaves the profile. The flow also closes itself once the signed-in flag
 * turns false. It holds an account-switcher sheet, drawn over the page, and re-keys the account
 * page on the active organization's id.
 */
package userprofile

import kotlinx.coroutines.Dispatchers
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.savedstate.serialization.SavedStateConfiguration
import app.ui.navigation.LocalNavigation
import config.ServerConfig
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import ui.userprofile.account.AccountAction
import ui.userprofile.account.UserProfileAccountSwitcherSheet
import ui.userprofile.account.UserProfileAccountViewKt
import userprofile.destination.LocalUserProfileNavigator
import userprofile.destination.UserProfileAccount
import userprofile.destination.UserProfileNavigator
import userprofile.destination.UserProfileSecurity
import userprofile.destination.UserProfileUpdate
import app.security.mfa.UserProfileSecurityScreen
import app.R
import app.security.mfa.BackupCodesView
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList
import organization.CreateOrganizationView
import rename.UserProfilePasskeyRenameView
import userprofile.destination.BackupCodeView
import userprofile.destination.RenamePasskeyView
import userprofile.destination.UserProfileDetail

/**
 * The stack is saved through polymorphic serialization of NavKey, so every key pushed must be
 * registered here or it cannot be saved. For example, a RenamePasskeyView key comes back with its
 * passkeyId and passkeyName after the state is restored.
 */
private val destinations = SavedStateConfiguration {
    serializersModule = SerializersModule {
        polymorphic(NavKey::class) {
            subclass(UserProfileAccount::class, UserProfileAccount.serializer())
            subclass(UserProfileUpdate::class, UserProfileUpdate.serializer())
            subclass(UserProfileSecurity::class, UserProfileSecurity.serializer())
            subclass(UserProfileDetail::class, UserProfileDetail.serializer())
            subclass(RenamePasskeyView::class, RenamePasskeyView.serializer())
            subclass(BackupCodeView::class, BackupCodeView.serializer())
        }
    }
}

/**
 * The user profile: a back stack of profile destinations opening at the account page. [onClose]
 * leaves the profile (back on the first page, or once no one is signed in); [onAddAccount] starts
 * the sign-in of another account.
 */
@Composable
fun UserProfileFlow(onClose: () -> Unit, onAddAccount: () -> Unit = {}) {
    // The stack starts with UserProfileAccount and is remembered through the serializers above.
    val backStack = rememberNavBackStack(destinations, UserProfileAccount)
    // The navigator is rebuilt only when the stack instance changes.
    val navigator = remember(backStack) { UserProfileNavigator(backStack, onClose) }
    // Plain remember, not saveable, so the switcher sheet starts closed again after the activity
    // is recreated.
    var switcherOpen by remember { mutableStateOf(false) }
    val signedIn by ServerConfig.signedInFlow.collectAsStateWithLifecycle(context = Dispatchers.Main)
    val active by ServerConfig.organization.collectAsStateWithLifecycle(context = Dispatchers.Main)
    // Runs on first composition and again whenever the flag changes. Signing out the last account
    // turns it false and leaves the profile.
    LaunchedEffect(signedIn) { if (!signedIn) onClose() }
    // System back goes through the navigator, so back on the first page calls onClose instead of
    // finishing the activity.
    BackHandler { navigator.back() }
    // The saveable-state decorator keeps each entry's rememberSaveable values for as long as its
    // key stays on the stack.
    val entries = rememberDecoratedNavEntries(
        backStack,
        listOf(rememberSaveableStateHolderNavEntryDecorator()),
        entryProvider {
            // The page reads the user once per composition; switching accounts starts it again for the new active session.
            entry<UserProfileAccount> { key(active?.id) {
                // The Java page takes its composer and flags; defaults 0x60 leave sessions and onSwitch to theirs.
                UserProfileAccountViewKt.userProfileAccountView(
                    { action: Any? ->
                        when (action) {
                            // Any action not listed falls to else and does nothing.
                            AccountAction.SwitchAccount -> switcherOpen = true
                            AccountAction.AddAccount -> onAddAccount()
                            AccountAction.Profile -> navigator.navigate(UserProfileDetail)
                            AccountAction.Security -> navigator.navigate(UserProfileSecurity)
                            else -> Unit
                        }
                    },
                    { navigator.back() }, { navigator.navigate(UserProfileUpdate) }, Modifier, true, null, null, currentComposer, 0, 0x60,
                )
            } }
            entry<UserProfileUpdate> { EditProfileView() }
            entry<UserProfileSecurity> { UserProfileSecurityScreen() }
            entry<UserProfileDetail> {
                // The creation form replaces the detail page in place instead of being pushed.
                // Both of its callbacks return to the detail page, and the flag survives
                // restoration with the entry.
                var creating by rememberSaveable { mutableStateOf(false) }
                if (creating) CreateOrganizationView(onCreated = { creating = false }, onBack = { creating = false })
                else UserProfileDetailView(onCreateOrganization = { creating = true })
            }
            // The key carries the passkey's id and name as the page's arguments.
            entry<RenamePasskeyView> { UserProfilePasskeyRenameView(it.passkeyId, it.passkeyName) }
            entry<BackupCodeView> {
                // Both the scaffold's back button and the codes view's own callback pop this page.
                scaffold.clerkThemedProfileScaffold(title = stringResource(R.string.backup_codes), hasBackButton = true, onBackPressed = navigator::back) {
                    BackupCodesView(it.codes.toImmutableList(), navigator::back)
                }
            }
        },
    )
    // The same navigator is provided under both locals, so a page that reads either one moves the
    // same stack.
    CompositionLocalProvider(LocalUserProfileNavigator provides navigator, LocalNavigation provides navigator) {
        // Only the top entry is drawn. The navigator never pops the first key, so last() always
        // finds an entry.
        entries.last().Content()
        // The sheet draws over the page and closes by clearing the flag.
        if (switcherOpen) UserProfileAccountSwitcherSheet(onDismissRequest = { switcherOpen = false }, onAddAccount = onAddAccount)
    }
}
