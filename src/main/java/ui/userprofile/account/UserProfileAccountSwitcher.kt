/*
 * Shows a modal bottom sheet that lists the signed-in accounts and lets the user switch to one,
 * add another, or sign out of all of them. The account list and the current session are read from
 * ServerConfig flows. A row tap runs switchSession and a sign-out tap runs signOutAll; each calls
 * the session manager in a coroutine. On success the sheet hides and reports dismissal; on failure
 * it shows an error message. The shared pendingAction state allows one call at a time, because
 * every row checks it before acting and while drawing.
 */
package ui.userprofile.account

import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import config.ServerConfig
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import user.User
import app.user.getFullName
import auth.token.Organization
import kotlinx.coroutines.launch
import ui.R
import avatar.AvatarSize
import avatar.SubjectType
import ui.core.avatar.UserAvatar
import ui.core.dimens.IconSize
import ui.core.dimens.ProgressStrokeWidth
import ui.core.dimens.SpacingLg
import ui.core.dimens.SpacingMd
import ui.core.dimens.SpacingSm
import ui.core.text.emphasized
import ui.theme.AppMaterialTheme
import ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UserProfileAccountSwitcherSheet(
  onDismissRequest: () -> Unit,
  onAddAccount: () -> Unit,
  modifier: Modifier = Modifier,
) {
  AppMaterialTheme {
    // Collected on the main dispatcher, and only while the lifecycle is at least STARTED, so the
    // list redraws when accounts are added or removed elsewhere.
    val accountList by ServerConfig.accounts.collectAsStateWithLifecycle(context = Dispatchers.Main)
    val currentSession by ServerConfig.organization.collectAsStateWithLifecycle(context = Dispatchers.Main)
    // Skipping the partially expanded state makes the sheet open fully, and hide() closes it in
    // one step.
    val sheetState =
      androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val screenScope = rememberCoroutineScope()

    // Holds either the id of the account being switched to or the marker "sign_out_all"; null
    // means idle and re-enables the action rows. Not saved: the call that clears it ends with the
    // screen's scope.
    var pendingAction: String? by remember { mutableStateOf(null) }
    // Kept with rememberSaveable so a failure message stays visible after a configuration change,
    // unlike pendingAction.
    var error: String? by rememberSaveable { mutableStateOf(null) }

    // Descending order on Booleans puts true before false, so the current session comes first,
    // then multi-session-eligible accounts. Ties keep the flow's order because sortedWith is
    // stable. For example, [A(not eligible), B(current), C(eligible)] becomes [B, C, A].
    val sorted =
      accountList.sortedWith(
        compareByDescending<Organization> { it.id == currentSession?.id }
          .thenByDescending { it.eligibleForMultiSession },
      )

    ModalBottomSheet(
      onDismissRequest = onDismissRequest,
      modifier = modifier,
      sheetState = sheetState,
      containerColor = AppTheme.colors.background,
      contentColor = AppTheme.colors.foreground,
    ) {
      Column(
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(
          text = stringResource(R.string.account_switcher_title),
          modifier = Modifier.padding(horizontal = SpacingLg, vertical = SpacingMd),
          color = AppTheme.colors.foreground,
          style = AppTheme.typography.titleMedium.emphasized(),
        )

        HorizontalDivider(color = AppTheme.computedColors.border)

        // The guard is needed because the row only disables itself for the current account and its
        // own loading state, so other rows can still be tapped while a switch is pending.
        fun switchSession(account: Organization) {
          if (account.id == currentSession?.id || pendingAction != null) return

          // Set before launching so the next recomposition disables every row and shows the
          // spinner on this account's row.
          pendingAction = account.id
          error = null

          // This coroutine belongs to rememberCoroutineScope, so it is cancelled if the sheet
          // leaves composition before the call returns.
          screenScope.launch {
            when (
              val result =
                ServerConfig.sessionManager.selectOrganization(
                  account.id,
                  account.lastAuthenticationStrategy,
                )
            ) {
              is ApiResult.Success -> {
                pendingAction = null
                // hide() suspends until the closing animation ends, and only then does the caller
                // learn of the dismissal, so the sheet animates out rather than vanishing.
                sheetState.hide()
                onDismissRequest()
              }
              is ApiResult.Failure -> {
                // Clearing pendingAction re-enables the rows, so the user can try again after
                // reading the error.
                pendingAction = null
                error = result.errorMessage()
              }
            }
          }
        }

        // Uses the same pendingAction guard as switchSession, so a switch and a sign-out never run
        // together.
        fun signOutAll() {
          if (pendingAction != null) return

          pendingAction = "sign_out_all"
          error = null

          screenScope.launch {
            // Signs out every session of the client; on success this closes the sheet the same way
            // a successful switch does.
            when (val result = ServerConfig.sessionManager.signOut(null)) {
              is ApiResult.Success -> {
                pendingAction = null
                sheetState.hide()
                onDismissRequest()
              }
              is ApiResult.Failure -> {
                pendingAction = null
                error = result.errorMessage()
              }
            }
          }
        }

        // Accounts without a user get no row and no divider.
        sorted.forEach { account ->
          val user = account.user ?: return@forEach

          val isPrimary = account.id == currentSession?.id
          // Only the account whose id was stored by switchSession shows a spinner.
          val isLoading = pendingAction == account.id

          AccountSessionRow(
            organization = account,
            user = user,
            isPrimary = isPrimary,
            isLoading = isLoading,
            onClick = { switchSession(account) },
          )
          HorizontalDivider(color = AppTheme.computedColors.border)
        }

        // Dismissal is reported before onAddAccount runs. The row is disabled while any call is
        // pending.
        AccountActionRow(
          icon = R.drawable.ic_add,
          title = stringResource(R.string.add_account),
          enabled = pendingAction == null,
          onClick = {
            onDismissRequest()
            onAddAccount()
          },
        )

        HorizontalDivider(color = AppTheme.computedColors.border)

        // Disabled like the add row. Its spinner shows only for the sign-out marker, not during an
        // account switch.
        AccountActionRow(
          icon = R.drawable.ic_sign_out,
          title = stringResource(R.string.sign_out_of_all_accounts),
          enabled = pendingAction == null,
          onClick = { signOutAll() },
          isLoading = pendingAction == "sign_out_all",
        )

        // The message sits below all rows and is cleared when the next switch or sign-out starts.
        error?.let {
          Text(
            text = it,
            modifier = Modifier.padding(horizontal = SpacingLg, vertical = SpacingSm),
            color = AppTheme.colors.danger,
            style = AppTheme.typography.bodyMedium,
          )
        }
      }
    }
  }
}

/**
 * Draws one account as an avatar, a title and a subtitle, with a spinner or check mark at the end.
 * Taps are ignored for the current account and while that account is loading.
 */
@Composable
private fun AccountSessionRow(
  organization: Organization,
  user: User,
  isPrimary: Boolean,
  isLoading: Boolean,
  onClick: () -> Unit,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier =
      Modifier.fillMaxWidth()
        .clickable(
          enabled = !isPrimary && !isLoading,
          onClick = onClick,
        )
        .padding(horizontal = SpacingLg, vertical = SpacingMd),
  ) {
    UserAvatar(
      imageUrl = user.imageUrl,
      size = AvatarSize.MEDIUM,
      shape = CircleShape,
      subjectType = SubjectType.USER,
    )

    Column(
      modifier = Modifier.weight(1f).padding(start = SpacingSm),
    ) {
      // Blank names are not drawn, so an account with no name and no email shows only its
      // subtitle.
      val displayName = user.getUserDisplayName()
      if (displayName.isNotBlank()) {
        Text(
          text = displayName,
          style = AppTheme.typography.labelLarge.emphasized(),
          color = AppTheme.colors.foreground,
        )
      }

      // This may repeat the title. For example, with no full name, email "a@x", and a blank public
      // name, both lines show "a@x".
      val organizationName = organization.getSessionDisplayName(user)

      if (organizationName != null) {
        Text(
          text = organizationName,
          style = AppTheme.typography.bodyMedium,
          color = AppTheme.colors.mutedForeground,
        )
      }
    }

    // A pending action shows a progress indicator; the current account shows a check mark.
    if (isLoading) {
      CircularProgressIndicator(
        modifier = Modifier.size(IconSize),
        strokeWidth = ProgressStrokeWidth,
      )
    } else if (isPrimary) {
      Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        modifier = Modifier.size(IconSize),
        tint = AppTheme.colors.success,
      )
    }
  }
}

/**
 * Draws an icon, a title and an optional spinner. The icon is a drawable resource id, and taps
 * only work when enabled is true.
 */
@Composable
private fun AccountActionRow(
  icon: Int,
  title: String,
  enabled: Boolean,
  onClick: () -> Unit,
  isLoading: Boolean = false,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier =
      Modifier.fillMaxWidth()
        .clickable(
          enabled = enabled,
          onClick = onClick,
        )
        .padding(horizontal = SpacingLg, vertical = SpacingMd),
  ) {
    Icon(
      painter = painterResource(icon),
      contentDescription = null,
      modifier = Modifier.size(IconSize),
      tint = AppTheme.colors.mutedForeground,
    )

    // weight(1f) makes the title fill the free width, which pushes the spinner to the end of the
    // row.
    Text(
      text = title,
      modifier = Modifier.weight(1f).padding(start = SpacingSm),
      style = AppTheme.typography.labelLarge.emphasized(),
      color = AppTheme.colors.foreground,
    )

    if (isLoading) {
      CircularProgressIndicator(
        modifier = Modifier.size(IconSize),
        strokeWidth = ProgressStrokeWidth,
      )
    }
  }
}

/**
 * Falls back from the full name to the email, then to an empty string. The email is not checked
 * for blankness here; the caller's isNotBlank check hides it.
 */
private fun User.getUserDisplayName(): String {
  val name = getFullName()
  if (name.isNotBlank()) return name

  return emailAddress ?: ""
}

/**
 * First non-blank value among the organization's public name, the user's email, and the name of
 * the membership whose id equals activeOrganizationId. Returns null if all are missing or blank.
 * For example, a blank public name and a present email give the email.
 */
private fun Organization.getSessionDisplayName(user: User): String? =
  this.publicOrganizationData?.name?.takeIf { it.isNotBlank() }
    ?: user.emailAddress?.takeIf { it.isNotBlank() }
    ?: user.organizationMemberships
      ?.firstOrNull { it.id == user.activeOrganizationId }
      ?.name
      ?.takeIf { it.isNotBlank() }
