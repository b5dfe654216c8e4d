/*
 * Builds the user-profile account screen with Jetpack Compose. userProfileAccountView reads
 * sessions, the signed-in flag and the current user from ServerConfig.INSTANCE and passes plain
 * values to userProfileAccountViewImpl. That function resolves an AccountViewModel when none is
 * given, wraps the external click callback in handleAction, and renders a themed profile scaffold
 * with two slots. profileContentSlot draws the avatar header and the profile rows, and
 * accountSectionSlot draws the account rows built from accountMenuItems. Each composable tracks
 * argument changes in $dirty bit words and registers a restart lambda through the public
 * restart... wrappers, so the runtime can re-run it on its own.
 */
package ui.userprofile.account;

import scaffold.ProfileScaffold;

import scaffold.ProfileScaffoldDefaults;

import androidx.compose.ui.text.TextStyle;

import L1.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import Q0.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import Q0.SizeKt;

import T1.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import profiletheme.ClerkTheme;
import profiletheme.ClerkThemeProvider;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import b2.Color;

import user.User;
import app.user.UserKt;

import lifecyclecompose.FlowExtKt;

import res.account.IconIds;
import res.account.StringIds;

import config.ServerConfig;

import kotlin.text.StringsKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import avatar.AvatarKt;
import avatar.AvatarSize;
import avatar.SubjectType;

import kotlinx.collections.immutable.ImmutableList;

import button.ClerkButtonConfig;
import button.ClerkButtonDefaults;
import button.ClerkButtonKt;

import scaffold.Spacing;

import androidx.compose.ui.layout.MeasurePolicy;

import t1.DividerKt;
import t1.TextKt;

import u2.ComposeUiNode;

import display.TextStyleUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import z1.Updater;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.collections.CollectionsKt;

/**
 * Declares no instance state and is used only through its static methods, so all data flows
 * through parameters and the Composer.
 */
public abstract class UserProfileAccountViewKt {
   /**
    * Entry composable. $changed holds three bits per parameter starting at bit 1, and bit 0 forces
    * execution. $default has one bit per parameter index: 8 is modifier, 0x10 is enabled, 0x20 is
    * sessions and 0x40 is onSwitch. onClick, onBackPressed and onClickEdit have no default and
    * must be non-null.
    */
   public static final void userProfileAccountView(Function1 onClick, Function0 onBackPressed, Function0 onClickEdit,
         Modifier modifier, boolean enabled, ImmutableList sessions, Function1 onSwitch, Composer $composer, int $changed,
         int $default) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
      Intrinsics.checkNotNullParameter(onClickEdit, "onClickEdit");
      // Opens the restart group that endRestartGroup closes at the end, so everything emitted in
      // between can be skipped or re-run as one unit.
      Composer $composer2 = $composer.startRestartGroup(52662560);
      // A slot value of 0 means the caller could not say whether onClick changed, so the composer
      // compares it with the stored instance. The result is 4 if it differs and 2 if it is the
      // same, and OR-ing in $changed keeps the other slots.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(onClick) ? 4 : 2) | $changed;
      }

      // The same test for the second slot (bits 4-6): 32 means different and 16 means same.
      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changedInstance(onBackPressed) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer2.changedInstance(onClickEdit) ? 256 : 128;
      }

      // A defaulted modifier gets 0xc00, both low bits of its slot, so it is never reported as
      // changed. The real default, Modifier.Companion, is substituted only inside the executing
      // branch below.
      int defaultModifier = $default & 8;
      Modifier modifier2;
      if (defaultModifier != 0) {
         $dirty |= 0xc00;
         modifier2 = modifier;
      } else if (($changed & 0xc00) == 0) {
         modifier2 = modifier;
         $dirty |= $composer2.changed(modifier) ? 2048 : 1024;
      } else {
         modifier2 = modifier;
      }

      // enabled keeps its incoming value in the parameter. enabled2 starts at true and takes the
      // argument only when the default bit is clear.
      int defaultEnabled = $default & 0x10;
      if (defaultEnabled != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         $dirty |= $composer2.changed(enabled) ? 16384 : 8192;
      }

      int defaultSessions = $default & 0x20;
      ImmutableList sessions2;
      if (defaultSessions != 0) {
         $dirty |= 0x30000;
         sessions2 = sessions;
      } else if ((0x30000 & $changed) == 0) {
         sessions2 = sessions;
         $dirty |= $composer2.changed(sessions) ? 131072 : 65536;
      } else {
         sessions2 = sessions;
      }

      int defaultOnSwitch = $default & 0x40;
      Function1 onSwitch2;
      if (defaultOnSwitch != 0) {
         $dirty |= 0x180000;
         onSwitch2 = onSwitch;
      } else if ((0x180000 & $changed) == 0) {
         onSwitch2 = onSwitch;
         $dirty |= $composer2.changedInstance(onSwitch) ? 1048576 : 524288;
      } else {
         onSwitch2 = onSwitch;
      }

      boolean enabled2 = true;
      // Runs the body unless every slot reports same and bit 0 is clear. 0x92493 picks bit 0 plus
      // the same-bit of each of the seven slots, and 599186 (0x92492) is those slot bits without
      // bit 0. Example: if only onSwitch differs, bit 20 is set instead of bit 19, the masked
      // value is not 599186, and the body runs.
      if ($composer2.shouldExecute((0x92493 & $dirty) != 599186, $dirty & 1)) {
         modifier2 = defaultModifier != 0 ? Modifier.Companion : modifier2;
         if (defaultEnabled == 0) {
            enabled2 = enabled;
         }

         // A defaulted sessions list is replaced by mj.a_2.a() here, after the skip check, so a
         // skipped call never evaluates the default.
         sessions2 = defaultSessions != 0 ? mj.a_2.a() : sessions2;
         if (defaultOnSwitch != 0) {
            // The no-op onSwitch default is stored in the composition the first time, when
            // rememberedValue returns the Empty sentinel, and reused afterwards. The instance
            // therefore stays the same and child changedInstance checks keep reporting it as
            // unchanged.
            Object remembered = $composer2.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1) given0 -> noOpOnSwitch((String) given0);
               $composer2.updateRememberedValue(remembered);
            }

            onSwitch2 = (Function1) remembered;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(52662560, $dirty, -1, "com.dradalin.ui.userprofile.account.UserProfileAccountView (UserProfileAccountView.kt:50)");
         }

         // Both flows are collected as lifecycle-aware State while the body runs. A new emission
         // invalidates this restart group and re-runs it through the restart lambda.
         ServerConfig config = ServerConfig.INSTANCE;
         // Only the size of the collected session list is used, passed on as activeSessionCount.
         List sessionsList = (List) FlowExtKt.collectAsStateWithLifecycle(config.getSessionsFlow(), null, null, null, $composer2, 0, 7).getValue();
         State signedInState = FlowExtKt.collectAsStateWithLifecycle(config.getSignedInFlow(), null, null, null, $composer2, 0, 7);
         // getUser() is called three times and each result is null-checked on its own, so a
         // missing user yields a null image URL, display name and email.
         User user = config.getUser();
         String imageUrl = user != null ? user.getImageUrl() : null;
         User user1 = config.getUser();
         String displayName = user1 != null ? UserKt.displayName(user1) : null;
         User user2 = config.getUser();
         // Hands the outer change bits on. $dirty << 12 moves the slots of onClick through enabled
         // (bits 1-15) into the impl slots for externalOnClick through enabled (bits 13-27),
         // masked by 0xfffe000. $dirty >> 12 & 0x3f0 moves sessions and onSwitch (bits 16-21) into
         // slots 1 and 2 of the second word. The first four arguments get slot 0, so the impl
         // compares them itself. $default 1024 (0x400) leaves viewModel defaulted, while imageUrl
         // is passed explicitly.
         userProfileAccountViewImpl(displayName, user2 != null ? user2.getEmailAddress() : null, sessionsList.size(), isSignedIn(signedInState), onClick, onBackPressed, onClickEdit, modifier2, enabled2, imageUrl, null, sessions2, onSwitch2, $composer2, $dirty << 12 & 0xfffe000, $dirty >> 12 & 0x3f0, 1024);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipped: nothing is emitted, the previous output stays, and the locals keep the
         // incoming arguments for the restart lambda.
         $composer2.skipToGroupEnd();
         enabled2 = enabled;
      }

      // Copies into effectively final locals so the restart lambda can capture the resolved
      // values.
      Modifier modifier3 = modifier2;
      ImmutableList sessions3 = sessions2;
      Function1 onSwitch3 = onSwitch2;
      // endRestartGroup returns null when the body read no observable state. Otherwise the lambda
      // registered here lets the runtime re-run only this function with the same arguments.
      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         boolean enabled3 = enabled2;
         // Passes the original $changed and $default. userProfileAccountView$lambda$3 ORs bit 0
         // into $changed so the re-run cannot be skipped.
         scope.updateScope((given0, given1) -> restartUserProfileAccountView(onClick, onBackPressed, onClickEdit, modifier3, enabled3, sessions3, onSwitch3, $changed, $default, (Composer) given0, (Integer) given1));
      }

   }

   /**
    * Draws the profile rows inside a column node of its own. sectionRows receives ManageAccount
    * and Security together with sessions, and every row it yields is followed by a divider.
    * onAction receives Action clicks as AccountAction values, and onItemClick receives the id of a
    * clicked Custom row.
    */
   private static final void profileSectionRows(Function1 onAction, ImmutableList sessions, Function1 onItemClick, Composer $composer, int $changed) {
      int $dirty = $changed;
      Composer $composer2 = $composer.startRestartGroup(-1189699072);
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(onAction) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changed(sessions) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer2.changedInstance(onItemClick) ? 256 : 128;
      }

      // 0x93 masks bit 0 and the same-bit of the three slots (bits 1, 4 and 7). 146 means all
      // three are unchanged and nothing forces execution.
      if ($composer2.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1189699072, $dirty, -1, "com.dradalin.ui.userprofile.account.ProfileSectionRows (UserProfileAccountView.kt:203)");
         }

         // sectionRows decides which rows appear and in what order; the loop below only draws what
         // it yields.
         Iterable rows = AccountSectionsKt.sectionRows(CollectionsKt.listOf(new MenuEntry[]{MenuEntry.ManageAccount, MenuEntry.Security}), SectionType.Profile, sessions);
         Modifier rowModifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
         Alignment.Horizontal horizontalAlignment = Alignment.Companion.k();
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.k(), horizontalAlignment, $composer2, 48);
         // The composite key hash, the local map and the materialized modifier are read before the
         // node is opened and then written into it.
         int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer2, rowModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 constructor = uiNode.b();
         // A missing applier fails through invalidApplier before any node is created or reused.
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // On first composition, when getInserting is true, a node is created with the
         // constructor. On later passes the existing node is reused.
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
         } else {
            $composer2.useNode();
         }

         // The Updater calls push the measure policy, composition-local map, key hash and modifier
         // into the node, and they run on every execution of the body.
         Composer updater = Updater.b($composer2);
         Updater.f(updater, measurePolicy, uiNode.d());
         Updater.f(updater, localMap, uiNode.f());
         Updater.f(updater, compoundKeyHash, uiNode.c());
         Updater.d(updater, uiNode.a());
         Updater.f(updater, materialized, uiNode.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The whole loop sits in one replace group, so the number of rows can change between
         // passes.
         $composer2.startReplaceGroup(-854491740);
         for (RowItem item : (Iterable<RowItem>) rows) {
            // Action rows map their MenuEntry to a menu item. Entries without a case here still
            // open and close a group but draw nothing.
            if (item instanceof RowItem.Action) {
               $composer2.startReplaceGroup(209559449);
               MenuEntry entry = ((RowItem.Action) item).getEntry();
               switch (entry) {
                  case ManageAccount: {
                     $composer2.startReplaceGroup(-1240164114);
                     int icon = IconIds.ic_manage_account;
                     String title = StringResources_androidKt.stringResource(StringIds.manage_account, $composer2, 0);
                     // The click lambda is rebuilt only when onAction's slot holds 4 (different)
                     // or nothing is stored yet. Otherwise the stored lambda is reused.
                     int invalid = ($dirty & 0xe) == 4 ? 1 : 0;
                     Object remembered = $composer2.rememberedValue();
                     if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> onManageAccountClick(onAction);
                        $composer2.updateRememberedValue(remembered);
                     }

                     // $default 28 sets bits 2-4, so MenuItem falls back to its own defaults for
                     // the third to fifth arguments, and the passed null, 0L and 0.0F are not
                     // applied.
                     MenuItemKt.MenuItem(icon, title, null, 0L, 0.0F, (Function0) remembered, $composer2, 0, 28);
                     $composer2.endReplaceGroup();
                     break;
                  }
                  case Security: {
                     $composer2.startReplaceGroup(-1240155383);
                     int icon = IconIds.ic_security;
                     String title = StringResources_androidKt.stringResource(StringIds.security, $composer2, 0);
                     int invalid = ($dirty & 0xe) == 4 ? 1 : 0;
                     Object remembered = $composer2.rememberedValue();
                     if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> onSecurityClick(onAction);
                        $composer2.updateRememberedValue(remembered);
                     }

                     MenuItemKt.MenuItem(icon, title, null, 0L, 0.0F, (Function0) remembered, $composer2, 0, 28);
                     $composer2.endReplaceGroup();
                     break;
                  }
                  // SwitchAccount, AddAccount and SignOut render nothing in this section, but the
                  // divider after the switch is still drawn for them.
                  case SwitchAccount:
                  case AddAccount:
                  case SignOut:
                     $composer2.startReplaceGroup(210213549);
                     $composer2.endReplaceGroup();
                     break;
                  // An unexpected enum value balances its replace group and then throws
                  // NoWhenBranchMatchedException.
                  default:
                     $composer2.startReplaceGroup(-1240166007);
                     $composer2.endReplaceGroup();
                     throw new NoWhenBranchMatchedException();
               }

               $composer2.endReplaceGroup();
            } else {
               // Any row that is neither Action nor Custom throws after balancing its group.
               if (!(item instanceof RowItem.Custom)) {
                  $composer2.startReplaceGroup(-1240167799);
                  $composer2.endReplaceGroup();
                  throw new NoWhenBranchMatchedException();
               }

               $composer2.startReplaceGroup(-1240141736);
               AccountRow rowData = ((RowItem.Custom) item).getRow();
               // Custom rows rebuild their click lambda when onItemClick's slot (0x380) holds 256
               // (different) or the item instance changed, because the lambda captures the item.
               boolean clickChanged = ($dirty & 0x380) == 256;
               boolean invalid = $composer2.changedInstance(item) | clickChanged;
               Object remembered = $composer2.rememberedValue();
               if (invalid || remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function0) () -> onProfileRowClick(onItemClick, item);
                  $composer2.updateRememberedValue(remembered);
               }

               // $default 4 leaves accountRowView's third parameter at its own default, so the
               // passed null is not applied.
               AccountRowKt.accountRowView(rowData, (Function0) remembered, null, $composer2, 0, 4);
               $composer2.endReplaceGroup();
            }

            // Every row is followed by a divider, including the last row and rows that drew
            // nothing. The divider uses the Spacing thickness and the theme border color.
            DividerKt.e(null, Spacing.getDividerThickness(), ClerkTheme.INSTANCE.getBorderColors($composer2, 6).getBorder(), $composer2, 0, 1);
         }

         $composer2.endReplaceGroup();
         // Closes the column node opened before the loop, after all rows and dividers have been
         // emitted into it.
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         // The restart lambda carries the original $changed and adds bit 0 through
         // profileSectionRows$lambda$12.
         scope.updateScope((given0, given1) -> restartProfileSectionRows(onAction, sessions, onItemClick, $changed, (Composer) given0, (Integer) given1));
      }

   }

   /**
    * A manage-account click is reported as AccountAction.Profile.
    */
   private static final Unit onManageAccountClick(Function1 $onAction) {
      $onAction.invoke(AccountAction.Profile);
      return Unit.INSTANCE;
   }

   /**
    * A security click is reported as AccountAction.Security to the same onAction callback.
    */
   private static final Unit onSecurityClick(Function1 $onAction) {
      $onAction.invoke(AccountAction.Security);
      return Unit.INSTANCE;
   }

   /**
    * The cast to Custom holds because this lambda is created only in the Custom branch, which
    * captured a Custom item. It reports the row's id.
    */
   private static final Unit onProfileRowClick(Function1 $onItemClick, RowItem $item) {
      $onItemClick.invoke(((RowItem.Custom) $item).getRow().getId());
      return Unit.INSTANCE;
   }

   /**
    * Re-enters profileSectionRows for a restart and sets bit 0 of the flags so the skip check
    * cannot skip it.
    */
   private static final Unit profileSectionRows$lambda$12(Function1 $onAction, ImmutableList $sessions, Function1 $onItemClick, int $$changed, Composer $composer, int $changed) {
      profileSectionRows($onAction, $sessions, $onItemClick, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Default onSwitch: it checks that the id is non-null and does nothing else.
    */
   private static final Unit userProfileAccountView$lambda$1(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Unboxes the current signed-in flag. Reading getValue during composition subscribes the
    * calling scope to later changes.
    */
   private static final boolean isSignedIn(State signedInState) {
      return (Boolean) signedInState.getValue();
   }

   /**
    * Re-enters userProfileAccountView with bit 0 set and the original $default, so defaults are
    * resolved again the same way.
    */
   private static final Unit userProfileAccountView$lambda$3(Function1 $onClick, Function0 $onBackPressed, Function0 $onClickEdit, Modifier $modifier, boolean $enabled, ImmutableList $sessions, Function1 $onSwitch, int $$changed, int $$default, Composer $composer, int $changed) {
      userProfileAccountView($onClick, $onBackPressed, $onClickEdit, $modifier, $enabled, $sessions, $onSwitch, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Its second change word $changed1 holds the slots of viewModel, sessions and onSwitch.
    * $default bits: 0x80 modifier, 0x100 enabled, 0x200 imageUrl, 0x400 viewModel, 0x800 sessions,
    * 0x1000 onSwitch. The first seven parameters have no default.
    */
   private static final void userProfileAccountViewImpl(String userName, String email, int activeSessionCount, boolean signedIn, Function1 externalOnClick, Function0 onBackPressed, Function0 onClickEdit, Modifier modifier, boolean enabled, String imageUrl, AccountViewModel viewModel, ImmutableList sessions, Function1 onSwitch, Composer $composer, int $changed, int $changed1, int $default) {
      int $dirty = $changed;
      int $dirty1 = $changed1;
      Composer $composer2 = $composer.startRestartGroup(-2013998685);
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(userName) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changed(email) ? 32 : 16;
      }

      // The different-value for onSwitch's slot in the second word; it is used only in the
      // onSwitch check below.
      int onSwitchChangedBit = 256;
      if (($changed & 0x180) == 0) {
         $dirty |= $composer2.changed(activeSessionCount) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         $dirty |= $composer2.changed(signedIn) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         $dirty |= $composer2.changedInstance(externalOnClick) ? 16384 : 8192;
      }

      if ((0x30000 & $changed) == 0) {
         $dirty |= $composer2.changedInstance(onBackPressed) ? 131072 : 65536;
      }

      if (($changed & 0x180000) == 0) {
         $dirty |= $composer2.changedInstance(onClickEdit) ? 1048576 : 524288;
      }

      // A defaulted modifier is marked static in the fourth slot group, so it is never reported as
      // changed.
      int defaultModifier = $default & 0x80;
      Modifier modifier2;
      if (defaultModifier != 0) {
         $dirty |= 0xc00000;
         modifier2 = modifier;
      } else {
         modifier2 = modifier;
         if (($changed & 0xc00000) == 0) {
            $dirty |= $composer2.changed(modifier) ? 8388608 : 4194304;
         }
      }

      int defaultEnabled = $default & 0x100;
      if (defaultEnabled != 0) {
         $dirty |= 0x6000000;
      } else if (($changed & 0x6000000) == 0) {
         $dirty |= $composer2.changed(enabled) ? 67108864 : 33554432;
      }

      int defaultImageUrl = $default & 0x200;
      if (defaultImageUrl != 0) {
         $dirty |= 0x30000000;
      } else if (($changed & 0x30000000) == 0) {
         $dirty |= $composer2.changed(imageUrl) ? 536870912 : 268435456;
      }

      // viewModel is compared only when it is not defaulted, and bit 3 of $changed1 chooses
      // changedInstance over changed. A defaulted viewModel records 2 here, and that slot is
      // cleared again once the default is resolved.
      if (($changed1 & 6) == 0) {
         $dirty1 = (($default & 0x400) == 0 && (($changed1 & 8) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel)) ? 4 : 2) | $changed1;
      }

      int defaultSessions = $default & 0x800;
      if (defaultSessions != 0) {
         $dirty1 |= 0x30;
      } else if (($changed1 & 0x30) == 0) {
         $dirty1 |= $composer2.changed(sessions) ? 32 : 16;
      }

      int defaultOnSwitch = $default & 0x1000;
      if (defaultOnSwitch != 0) {
         $dirty1 |= 0x180;
      } else if (($changed1 & 0x180) == 0) {
         $dirty1 |= !$composer2.changedInstance(onSwitch) ? 128 : onSwitchChangedBit;
      }

      int notChanged = 0;
      ImmutableList sessions2;
      Function1 onSwitch2;
      String imageUrl2;
      AccountViewModel viewModel2;
      // Ten slots in the first word and three in the second. The body runs if any slot is not
      // marked same or if bit 0 is set.
      if ($composer2.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x93) != 146, $dirty & 1)) {
         // startDefaults and endDefaults bracket the evaluation of defaults. When bit 0 of
         // $changed is set and the stored defaults are still valid, the defaults group is skipped
         // and the incoming values are used as already resolved, which is the case on the restart
         // path.
         $composer2.startDefaults();
         ImmutableList sessions3;
         Function1 onSwitch3;
         if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
            $composer2.skipToGroupEnd();
            sessions3 = sessions;
            onSwitch3 = onSwitch;
            // A defaulted viewModel has its slot cleared to 0 (uncertain), so the lambda check
            // below compares instances instead of trusting a stale flag.
            $dirty1 = ($default & 0x400) != 0 ? $dirty1 & ~0xe : $dirty1;
            imageUrl2 = imageUrl;
            viewModel2 = viewModel;
         } else {
            // Substitutes the real defaults: Modifier.Companion, enabled true and a null image
            // URL.
            modifier2 = defaultModifier != 0 ? Modifier.Companion : modifier2;
            enabled = defaultEnabled != 0 ? true : enabled;
            imageUrl2 = defaultImageUrl != 0 ? null : imageUrl;
            if (($default & 0x400) != 0) {
               // The view model is looked up through the nearest ViewModelStoreOwner, and without
               // one the screen throws IllegalStateException.
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               // An owner that offers default creation extras passes them on. Otherwise
               // CreationExtras.Empty.INSTANCE is used.
               CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               // Passes the Kotlin class of AccountViewModel, the owner and the extras, and casts
               // the result to AccountViewModel.
               viewModel2 = (AccountViewModel) k4.d_2.b(Reflection.getOrCreateKotlinClass(AccountViewModel.class), owner, null, null, extras, $composer2, 0, 0);
               $dirty1 &= ~0xe;
            } else {
               viewModel2 = viewModel;
            }

            sessions3 = defaultSessions != 0 ? mj.a_2.a() : sessions;
            // The default onSwitch is remembered once so its identity stays the same across
            // recompositions.
            if (defaultOnSwitch != 0) {
               Object remembered = $composer2.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function1) given0 -> noOpImplOnSwitch((String) given0);
                  $composer2.updateRememberedValue(remembered);
               }

               onSwitch3 = (Function1) remembered;
            } else {
               onSwitch3 = onSwitch;
            }
         }

         $composer2.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2013998685, $dirty, $dirty1, "com.dradalin.ui.userprofile.account.UserProfileAccountViewImpl (UserProfileAccountView.kt:86)");
         }

         // The handler is rebuilt when viewModel or externalOnClick may have changed. ($dirty1 &
         // 0xe) ^ 6 maps slot 0 (uncertain) to 6 and goes on to the changedInstance test, maps 2
         // (same) to 4 and skips it, and leaves 4 (different) to the second test. A value of 16384
         // in bits 13-15 marks externalOnClick as different.
         int invalid = (($dirty1 & 0xe ^ 6) > 4 && $composer2.changedInstance(viewModel2) || ($dirty1 & 6) == 4 ? 1 : 0) | (($dirty & 0xe000) == 16384 ? 1 : notChanged);
         Object remembered = $composer2.rememberedValue();
         if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            AccountViewModel viewModel3 = viewModel2;
            // The remembered lambda captures viewModel3 and externalOnClick, so it must be rebuilt
            // whenever either one changes.
            remembered = (Function1) given0 -> handleAction(viewModel3, externalOnClick, (AccountAction) given0);
            $composer2.updateRememberedValue(remembered);
         }

         Function1 onAction = (Function1) remembered;
         Modifier modifier3 = modifier2;
         ImmutableList sessions4 = sessions3;
         Function1 onSwitch4 = onSwitch3;
         boolean enabled2 = enabled;
         String imageUrl3 = imageUrl2;
         // Everything below renders inside ClerkThemeProvider. rememberComposableLambda keeps one
         // lambda object per key across recompositions and updates it with the newest captured
         // values.
         ClerkThemeProvider.provide(null, ComposableLambdaKt.rememberComposableLambda(371911998, true, (Function2) (given0, given1) -> themedContent(enabled2, onBackPressed, modifier3, activeSessionCount, signedIn, onAction, sessions4, onSwitch4, userName, email, imageUrl3, onClickEdit, externalOnClick, (Composer) given0, (Integer) given1), $composer2, 54), $composer2, 48, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Copies the resolved values back so the restart lambda sees the defaults that were
         // actually used.
         sessions2 = sessions4;
         onSwitch2 = onSwitch4;
         modifier2 = modifier3;
      } else {
         // Skipped: the incoming arguments are kept as they are for the restart lambda.
         $composer2.skipToGroupEnd();
         viewModel2 = viewModel;
         sessions2 = sessions;
         onSwitch2 = onSwitch;
         imageUrl2 = imageUrl;
      }

      // $changed1 is passed on without bit 0, because the force bit lives only in the first word.
      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         Modifier modifier3 = modifier2;
         boolean enabled2 = enabled;
         String imageUrl3 = imageUrl2;
         AccountViewModel viewModel3 = viewModel2;
         ImmutableList sessions3 = sessions2;
         Function1 onSwitch3 = onSwitch2;
         scope.updateScope((given0, given1) -> restartUserProfileAccountViewImpl(userName, email, activeSessionCount, signedIn, externalOnClick, onBackPressed, onClickEdit, modifier3, enabled2, imageUrl3, viewModel3, sessions3, onSwitch3, $changed, $changed1, $default, (Composer) given0, (Integer) given1));
      }

   }

   /**
    * Default onSwitch for the impl: it checks that the id is non-null and does nothing else.
    */
   private static final Unit userProfileAccountViewImpl$lambda$13(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   // Signing out goes through the view model before the caller is notified.
   private static final Unit userProfileAccountViewImpl$lambda$19(AccountViewModel $viewModel, Function1 $externalOnClick, AccountAction action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // Any other action skips the view model, and SignOut still reaches externalOnClick once
      // signOut() returns.
      if (action == AccountAction.SignOut) {
         $viewModel.signOut();
      }

      $externalOnClick.invoke(action);
      return Unit.INSTANCE;
   }

   /**
    * Builds the scaffold from the localized account title, the theme background color, the
    * scaffold spacing, and a back icon made from enabled and onBackPressed. onBackPressed also
    * goes to the scaffold itself. The account rows and the profile content are passed as
    * composable slot lambdas.
    */
   private static final Unit userProfileAccountViewImpl$lambda$24$lambda$23(boolean $enabled, Function0 $onBackPressed, Modifier $modifier, int $activeSessionCount, boolean $signedIn, Function1 $onAction, ImmutableList $sessions, Function1 $onSwitch, String $userName, String $email, String $imageUrl, Function0 $onClickEdit, Function1 $onClick, Composer $composer, int $changed) {
      // Skips only when the low two flag bits equal 2, meaning nothing changed and nothing forces
      // execution.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(371911998, $changed, -1, "com.dradalin.ui.userprofile.account.UserProfileAccountViewImpl.<anonymous> (UserProfileAccountView.kt:95)");
         }

         String title = StringResources_androidKt.stringResource(StringIds.account, $composer, 0);
         long background = ClerkTheme.INSTANCE.getColors($composer, 6).getBackground();
         float spacing = Spacing.getScaffoldSpacing();
         Function2 navigationIcon = TopBarKt.backNavigationIcon($enabled, $onBackPressed);
         ProfileScaffold.clerkThemedProfileScaffold($modifier, null, null, false, false, true, title, $onBackPressed, spacing, Color.g(background),
               ComposableLambdaKt.rememberComposableLambda(1743793233, true,
               (Function2) (given0, given1) -> accountSectionSlot($activeSessionCount, $signedIn, $onAction, $sessions, $onSwitch, (Composer) given0,
               (Integer) given1), $composer, 54), navigationIcon, null,
               ComposableLambdaKt.rememberComposableLambda(508970692, true,
               (Function3) (given0, given1, given2) -> profileContentSlot($userName, $email, $imageUrl, $onClickEdit, $onClick, $sessions, $onSwitch,
               (ColumnScope) given0, (Composer) given1, (Integer) given2), $composer, 54), $composer, 221184, 3078, 4110);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit userProfileAccountViewImpl$lambda$24$lambda$23$lambda$20(int $activeSessionCount, boolean $signedIn, Function1 $onAction, ImmutableList $sessions, Function1 $onSwitch, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1743793233, $changed, -1, "com.dradalin.ui.userprofile.account.UserProfileAccountViewImpl.<anonymous>.<anonymous> (UserProfileAccountView.kt:119)");
         }

         // Passes 0 as the change flags, so accountSectionRows compares each argument itself.
         accountSectionRows($activeSessionCount, $signedIn, $onAction, $sessions, $onSwitch, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Runs in the scaffold's ColumnScope and emits a section spacer, the avatar header and then the
    * profile rows. profileSectionRows receives the external onClick rather than the handleAction
    * wrapper, so its Profile and Security clicks never touch the view model.
    */
   private static final Unit userProfileAccountViewImpl$lambda$24$lambda$23$lambda$22(String $userName, String $email, String $imageUrl, Function0 $onClickEdit, Function1 $onClick, ImmutableList $sessions, Function1 $onSwitch, ColumnScope $this$ClerkThemedProfileScaffold, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$ClerkThemedProfileScaffold, "$this$ClerkThemedProfileScaffold");
      if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(508970692, $changed, -1, "com.dradalin.ui.userprofile.account.UserProfileAccountViewImpl.<anonymous>.<anonymous> (UserProfileAccountView.kt:105)");
         }

         ProfileScaffoldDefaults.INSTANCE.sectionSpacer($composer, 6);
         // Passing a null mode with $default 8 leaves the mode at VIEW, so the header shows its
         // text and the edit button.
         avatarHeaderView($userName, $email, $imageUrl, null, $onClickEdit, $composer, 0, 8);
         profileSectionRows($onClick, $sessions, $onSwitch, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Re-enters the impl with bit 0 set only in the first change word and the original $default.
    */
   private static final Unit userProfileAccountViewImpl$lambda$31(String $userName, String $email, int $activeSessionCount, boolean $signedIn, Function1 $externalOnClick, Function0 $onBackPressed, Function0 $onClickEdit, Modifier $modifier, boolean $enabled, String $imageUrl, AccountViewModel $viewModel, ImmutableList $sessions, Function1 $onSwitch, int $$changed, int $$changed1, int $$default, Composer $composer, int $changed) {
      userProfileAccountViewImpl($userName, $email, $activeSessionCount, $signedIn, $externalOnClick, $onBackPressed, $onClickEdit, $modifier, $enabled, $imageUrl, $viewModel, $sessions, $onSwitch, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), RecomposeScopeImplKt.updateChangedFlags($$changed1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Lists the account-section entries in display order. Example: signed in with 2 sessions gives
    * [SwitchAccount, AddAccount, SignOut].
    */
   public static final List accountMenuItems(int activeSessionCount, boolean signedIn) {
      List items = CollectionsKt.createListBuilder();
      if (signedIn) {
         // Switching needs more than one session, so signed in with 1 or 0 sessions gives
         // [AddAccount, SignOut].
         if (activeSessionCount > 1) {
            items.add(MenuEntry.SwitchAccount);
         }

         items.add(MenuEntry.AddAccount);
      }

      // SignOut is added in every case, so the list is never empty. Signed out gives [SignOut]
      // whatever the session count.
      items.add(MenuEntry.SignOut);
      return CollectionsKt.build(items);
   }

   /**
    * Unlike profileSectionRows, it opens no node of its own, so its rows go straight into the
    * slot's parent layout. A divider comes before each row and one more closes the list, so n rows
    * give n + 1 dividers.
    */
   private static final void accountSectionRows(int activeSessionCount, boolean signedIn, Function1 onAction, ImmutableList sessions, Function1 onItemClick, Composer $composer, int $changed) {
      int $dirty = $changed;
      Composer $composer2 = $composer.startRestartGroup(-1981875419);
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(activeSessionCount) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changed(signedIn) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer2.changedInstance(onAction) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         $dirty |= $composer2.changed(sessions) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         $dirty |= $composer2.changedInstance(onItemClick) ? 16384 : 8192;
      }

      // 0x2493 masks bit 0 and the same-bits of the five slots. 9362 (0x2492) means all five are
      // unchanged and nothing forces execution.
      if ($composer2.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1981875419, $dirty, -1, "com.dradalin.ui.userprofile.account.AccountSectionRows (UserProfileAccountView.kt:249)");
         }

         // The entries come from accountMenuItems, so the rows depend on signedIn and
         // activeSessionCount as well as sessions.
         Iterable rows = AccountSectionsKt.sectionRows(accountMenuItems(activeSessionCount, signedIn), SectionType.Account, sessions);
         $composer2.startReplaceGroup(-1911747652);
         for (RowItem item : (Iterable<RowItem>) rows) {
            // The leading divider is drawn even for rows that render nothing, such as
            // ManageAccount or Security entries.
            float thickness = Spacing.getDividerThickness();
            ClerkTheme theme = ClerkTheme.INSTANCE;
            DividerKt.e(null, thickness, theme.getBorderColors($composer2, 6).getBorder(), $composer2, 0, 1);
            if (item instanceof RowItem.Action) {
               $composer2.startReplaceGroup(276676235);
               MenuEntry entry = ((RowItem.Action) item).getEntry();
               switch (entry) {
                  // ManageAccount and Security belong to the profile section and draw nothing
                  // here.
                  case ManageAccount:
                  case Security:
                     $composer2.startReplaceGroup(-822325018);
                     $composer2.endReplaceGroup();
                     break;
                  case SwitchAccount: {
                     $composer2.startReplaceGroup(276721247);
                     // The neutral color is MenuItem's fourth argument. $default 20 sets only bits
                     // 2 and 4, so the color is applied, whereas the profile rows pass 28 and fall
                     // back to MenuItem's own color.
                     long color = theme.getColors($composer2, 6).getNeutral();
                     int icon = IconIds.ic_switch_account;
                     String title = StringResources_androidKt.stringResource(StringIds.switch_account, $composer2, 0);
                     // Rebuilds the lambda when onAction's slot (0x380) holds 256 (different) or
                     // nothing is stored yet.
                     int invalid = ($dirty & 0x380) == 256 ? 1 : 0;
                     Object remembered = $composer2.rememberedValue();
                     if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> onSwitchAccountClick(onAction);
                        $composer2.updateRememberedValue(remembered);
                     }

                     MenuItemKt.MenuItem(icon, title, null, color, 0.0F, (Function0) remembered, $composer2, 0, 20);
                     $composer2.endReplaceGroup();
                     break;
                  }
                  case AddAccount: {
                     $composer2.startReplaceGroup(277059271);
                     long color = theme.getColors($composer2, 6).getNeutral();
                     int icon = IconIds.ic_add_account;
                     String title = StringResources_androidKt.stringResource(StringIds.add_account, $composer2, 0);
                     int invalid = ($dirty & 0x380) == 256 ? 1 : 0;
                     Object remembered = $composer2.rememberedValue();
                     if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> onAddAccountClick(onAction);
                        $composer2.updateRememberedValue(remembered);
                     }

                     MenuItemKt.MenuItem(icon, title, null, color, 0.0F, (Function0) remembered, $composer2, 0, 20);
                     $composer2.endReplaceGroup();
                     break;
                  }
                  // A SignOut click goes to onAction, which from the impl is handleAction, so
                  // signOut() runs on the view model before the caller hears of it.
                  case SignOut: {
                     $composer2.startReplaceGroup(277386445);
                     long color = theme.getColors($composer2, 6).getNeutral();
                     int icon = IconIds.ic_sign_out;
                     String title = StringResources_androidKt.stringResource(StringIds.sign_out, $composer2, 0);
                     int invalid = ($dirty & 0x380) == 256 ? 1 : 0;
                     Object remembered = $composer2.rememberedValue();
                     if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> onSignOutClick(onAction);
                        $composer2.updateRememberedValue(remembered);
                     }

                     MenuItemKt.MenuItem(icon, title, null, color, 0.0F, (Function0) remembered, $composer2, 0, 20);
                     $composer2.endReplaceGroup();
                     break;
                  }
                  default:
                     $composer2.startReplaceGroup(-822358953);
                     $composer2.endReplaceGroup();
                     throw new NoWhenBranchMatchedException();
               }

               $composer2.endReplaceGroup();
            } else {
               RowItem customItem = item;
               if (!(customItem instanceof RowItem.Custom)) {
                  $composer2.startReplaceGroup(-822360633);
                  $composer2.endReplaceGroup();
                  throw new NoWhenBranchMatchedException();
               }

               $composer2.startReplaceGroup(-822322943);
               AccountRow rowData = ((RowItem.Custom) customItem).getRow();
               // Custom rows rebuild their click lambda when onItemClick's slot (bits 13-15) holds
               // 16384 (different) or the item instance changed.
               boolean invalid = (0xe000 & $dirty) == 16384 | $composer2.changedInstance(customItem);
               Object remembered = $composer2.rememberedValue();
               if (invalid || remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function0) () -> onAccountRowClick(onItemClick, customItem);
                  $composer2.updateRememberedValue(remembered);
               }

               AccountRowKt.accountRowView(rowData, (Function0) remembered, null, $composer2, 0, 4);
               $composer2.endReplaceGroup();
            }
         }

         $composer2.endReplaceGroup();
         // The closing divider after the last row; it is drawn even when sectionRows yields no
         // rows.
         DividerKt.e(null, Spacing.getDividerThickness(), ClerkTheme.INSTANCE.getBorderColors($composer2, 6).getBorder(), $composer2, 0, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         // The restart lambda re-runs accountSectionRows with the original flags plus bit 0.
         scope.updateScope((given0, given1) -> restartAccountSectionRows(activeSessionCount, signedIn, onAction, sessions, onItemClick, $changed, (Composer) given0, (Integer) given1));
      }

   }

   /**
    * A switch-account click is reported as AccountAction.SwitchAccount.
    */
   private static final Unit onSwitchAccountClick(Function1 $onAction) {
      $onAction.invoke(AccountAction.SwitchAccount);
      return Unit.INSTANCE;
   }

   /**
    * An add-account click is reported as AccountAction.AddAccount.
    */
   private static final Unit onAddAccountClick(Function1 $onAction) {
      $onAction.invoke(AccountAction.AddAccount);
      return Unit.INSTANCE;
   }

   /**
    * A sign-out click is reported as AccountAction.SignOut.
    */
   private static final Unit onSignOutClick(Function1 $onAction) {
      $onAction.invoke(AccountAction.SignOut);
      return Unit.INSTANCE;
   }

   /**
    * The cast holds because the lambda is built only in the Custom branch. It reports the row's id
    * to onItemClick.
    */
   private static final Unit onAccountRowClick(Function1 $onItemClick, RowItem $item) {
      $onItemClick.invoke(((RowItem.Custom) $item).getRow().getId());
      return Unit.INSTANCE;
   }

   /**
    * Re-enters accountSectionRows with bit 0 set so the restart is not skipped.
    */
   private static final Unit accountSectionRows$lambda$14(int $activeSessionCount, boolean $signedIn, Function1 $onAction, ImmutableList $sessions, Function1 $onItemClick, int $$changed, Composer $composer, int $changed) {
      accountSectionRows($activeSessionCount, $signedIn, $onAction, $sessions, $onItemClick, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Header column with the avatar, name and email text, an edit-profile button in VIEW mode, a
    * section spacer and a divider. A null or blank name or email is treated as absent. $default
    * bit 8 defaults mode to VIEW.
    */
   private static final void avatarHeaderView(String userName, String email, String imageUrl, AvatarMode mode, Function0 onClickEdit, Composer $composer, int $changed, int $default) {
      String displayName = userName;
      String displayEmail = email;
      int $dirty = $changed;
      Composer $composer2 = $composer.startRestartGroup(706278593);
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(userName) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.changed(email) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer2.changed(imageUrl) ? 256 : 128;
      }

      int defaultMode = $default & 8;
      if (defaultMode != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         // mode is compared by ordinal, with -1 standing for null, so two null modes count as the
         // same.
         $dirty |= $composer2.changed(mode == null ? -1 : mode.ordinal()) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         $dirty |= $composer2.changedInstance(onClickEdit) ? 16384 : 8192;
      }

      AvatarMode mode2;
      if ($composer2.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
         if (defaultMode != 0) {
            mode2 = AvatarMode.VIEW;
         } else {
            mode2 = mode;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(706278593, $dirty, -1, "com.dradalin.ui.userprofile.account.AvatarHeaderView (UserProfileAccountView.kt:138)");
         }

         // Blank strings are treated like null, so whitespace-only text never produces an empty
         // line.
         if (userName == null || StringsKt.isBlank(userName)) {
            displayName = null;
         }

         if (email == null || StringsKt.isBlank(email)) {
            displayEmail = null;
         }

         Modifier.Companion companion = Modifier.Companion;
         Modifier rowModifier = SizeKt.h(companion, 0.0F, 1, null);
         Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.k(), horizontalAlignment, $composer2, 48);
         // As in profileSectionRows, the key hash, local map and modifier are gathered before the
         // column node is opened.
         int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer2, rowModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 constructor = uiNode.b();
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Creates the node on first composition and reuses it afterwards.
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
         } else {
            $composer2.useNode();
         }

         Composer updater = Updater.b($composer2);
         Updater.f(updater, measurePolicy, uiNode.d());
         Updater.f(updater, localMap, uiNode.f());
         Updater.f(updater, compoundKeyHash, uiNode.c());
         Updater.d(updater, uiNode.a());
         Updater.f(updater, materialized, uiNode.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // $dirty >> 6 & 0xe moves imageUrl's slot (bits 7-9) into the avatar's first slot (bits
         // 1-3), so the avatar can skip when the URL is unchanged.
         AvatarKt.avatar(imageUrl, AvatarSize.X_LARGE, Y0.k_2.h(), SubjectType.USER, null, null, false, 0, 0, 0, false, false, null, null, null,
               $composer2, $dirty >> 6 & 0xe | 0xc30, 0, 32752);
         ProfileScaffoldDefaults spacers = ProfileScaffoldDefaults.INSTANCE;
         spacers.avatarSpacer($composer2, 6);
         // Text choice: with both name and email, the name appears in the emphasized title style
         // and the email below it in muted body style. With only a name, only that is shown.
         if (mode2 == AvatarMode.VIEW) {
            $composer2.startReplaceGroup(1627010228);
            if (displayName != null) {
               $composer2.startReplaceGroup(1627014413);
               ClerkTheme theme = ClerkTheme.INSTANCE;
               TextStyle nameStyle = TextStyleUtils.emphasize(theme.getTypography($composer2, 6).getTitle());
               TextKt.j(displayName, null, theme.getColors($composer2, 6).getForeground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, nameStyle, $composer2, 0, 0, 131066);
               // The email line under the name appears only when both are present, with a text
               // spacer between them.
               if (displayEmail != null) {
                  $composer2.startReplaceGroup(1627216936);
                  spacers.textSpacer($composer2, 6);
                  TextStyle emailStyle = theme.getTypography($composer2, 6).getBody();
                  TextKt.j(displayEmail, null, theme.getColors($composer2, 6).getMutedForeground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, emailStyle, $composer2, 0, 0, 131066);
                  $composer2.endReplaceGroup();
               } else {
                  $composer2.startReplaceGroup(1627435083);
                  $composer2.endReplaceGroup();
               }

               $composer2.endReplaceGroup();
            } else if (displayEmail != null) {
               $composer2.startReplaceGroup(1627483133);
               ClerkTheme theme = ClerkTheme.INSTANCE;
               TextStyle nameStyle = TextStyleUtils.emphasize(theme.getTypography($composer2, 6).getTitle());
               TextKt.j(displayEmail, null, theme.getColors($composer2, 6).getForeground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, nameStyle, $composer2, 0, 0, 131066);
               $composer2.endReplaceGroup();
            } else {
               $composer2.startReplaceGroup(1627658283);
               $composer2.endReplaceGroup();
            }

            spacers.buttonSpacer($composer2, 6);
            Modifier buttonModifier = SizeKt.b(companion, Q2.h_2.r(120), 0.0F, 2, null);
            // $dirty >> 9 & 0x70 moves onClickEdit's slot (bits 13-15) into bits 4-6, the button's
            // second-parameter slot, where onClickEdit is passed.
            ClerkButtonKt.clerkButton(StringResources_androidKt.stringResource(StringIds.edit_profile, $composer2, 0), onClickEdit, T1.Modifier.of(buttonModifier), true, false, null,
                  ClerkButtonDefaults.buttonConfig$default(ClerkButtonDefaults.INSTANCE, ClerkButtonConfig.Style.Secondary, ClerkButtonConfig.Emphasis.High, null, null, 12, null), null, null,
                  z1.Composer.of($composer2), $dirty >> 9 & 0x70 | 0xd80 | ClerkButtonConfig.$stable << 18, 432);
            $composer2.endReplaceGroup();
         } else {
            // Any mode other than VIEW draws neither text nor the edit button, but the spacer and
            // divider below still appear.
            $composer2.startReplaceGroup(1628108651);
            $composer2.endReplaceGroup();
         }

         // The spacer and divider close the header in every mode and are emitted before the node
         // ends.
         spacers.sectionSpacer($composer2, 6);
         DividerKt.e(null, Spacing.getDividerThickness(), ClerkTheme.INSTANCE.getBorderColors($composer2, 6).getBorder(), $composer2, 0, 1);
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
         // Skipped: the incoming mode is kept for the restart lambda.
         mode2 = mode;
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         AvatarMode mode3 = mode2;
         // The restart keeps the original $default, so a defaulted mode resolves to VIEW again.
         scope.updateScope((given0, given1) -> restartAvatarHeaderView(userName, email, imageUrl, mode3, onClickEdit, $changed, $default, (Composer) given0, (Integer) given1));
      }

   }

   /**
    * Re-enters avatarHeaderView with bit 0 set and the original $default.
    */
   private static final Unit avatarHeaderView$lambda$25(String $userName, String $email, String $imageUrl, AvatarMode $mode, Function0 $onClickEdit, int $$changed, int $$default, Composer $composer, int $changed) {
      avatarHeaderView($userName, $email, $imageUrl, $mode, $onClickEdit, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Public forwarder for the account-section slot lambda; it passes its arguments unchanged to
    * the private body.
    */
   public static Unit accountSectionSlot(int activeSessionCount, boolean signedIn, Function1 onAction, ImmutableList sessions, Function1 onSwitch, Composer $composer, int $changed) {
      return userProfileAccountViewImpl$lambda$24$lambda$23$lambda$20(activeSessionCount, signedIn, onAction, sessions, onSwitch, $composer, $changed);
   }

   /**
    * Forwarder used by the entry composable's restart scope.
    */
   public static Unit restartUserProfileAccountView(Function1 onClick, Function0 onBackPressed, Function0 onClickEdit, Modifier modifier, boolean enabled, ImmutableList sessions, Function1 onSwitch, int $$changed, int $$default, Composer $composer, int $changed) {
      return userProfileAccountView$lambda$3(onClick, onBackPressed, onClickEdit, modifier, enabled, sessions, onSwitch, $$changed, $$default, $composer, $changed);
   }

   /**
    * Forwarder for the entry composable's default onSwitch.
    */
   public static Unit noOpOnSwitch(String it) {
      return userProfileAccountView$lambda$1(it);
   }

   /**
    * Forwarder for the impl's default onSwitch.
    */
   public static Unit noOpImplOnSwitch(String it) {
      return userProfileAccountViewImpl$lambda$13(it);
   }

   /**
    * Forwarder used by avatarHeaderView's restart scope.
    */
   public static Unit restartAvatarHeaderView(String userName, String email, String imageUrl, AvatarMode mode, Function0 onClickEdit, int $$changed, int $$default, Composer $composer, int $changed) {
      return avatarHeaderView$lambda$25(userName, email, imageUrl, mode, onClickEdit, $$changed, $$default, $composer, $changed);
   }

   /**
    * Forwarder for the click handler that the impl remembers as onAction.
    */
   public static Unit handleAction(AccountViewModel viewModel, Function1 externalOnClick, AccountAction action) {
      return userProfileAccountViewImpl$lambda$19(viewModel, externalOnClick, action);
   }

   /**
    * Forwarder for the scaffold's ColumnScope content slot.
    */
   public static Unit profileContentSlot(String userName, String email, String imageUrl, Function0 onClickEdit, Function1 onClick, ImmutableList sessions, Function1 onSwitch, ColumnScope scope, Composer $composer, int $changed) {
      return userProfileAccountViewImpl$lambda$24$lambda$23$lambda$22(userName, email, imageUrl, onClickEdit, onClick, sessions, onSwitch, scope, $composer, $changed);
   }

   /**
    * Forwarder used by accountSectionRows' restart scope.
    */
   public static Unit restartAccountSectionRows(int activeSessionCount, boolean signedIn, Function1 onAction, ImmutableList sessions, Function1 onItemClick, int $$changed, Composer $composer, int $changed) {
      return accountSectionRows$lambda$14(activeSessionCount, signedIn, onAction, sessions, onItemClick, $$changed, $composer, $changed);
   }

   /**
    * Forwarder used by profileSectionRows' restart scope.
    */
   public static Unit restartProfileSectionRows(Function1 onAction, ImmutableList sessions, Function1 onItemClick, int $$changed, Composer $composer, int $changed) {
      return profileSectionRows$lambda$12(onAction, sessions, onItemClick, $$changed, $composer, $changed);
   }

   /**
    * Forwarder used by the impl's restart scope.
    */
   public static Unit restartUserProfileAccountViewImpl(String userName, String email, int activeSessionCount, boolean signedIn, Function1 externalOnClick, Function0 onBackPressed, Function0 onClickEdit, Modifier modifier, boolean enabled, String imageUrl, AccountViewModel viewModel, ImmutableList sessions, Function1 onSwitch, int $$changed, int $$changed1, int $$default, Composer $composer, int $changed) {
      return userProfileAccountViewImpl$lambda$31(userName, email, activeSessionCount, signedIn, externalOnClick, onBackPressed, onClickEdit, modifier, enabled, imageUrl, viewModel, sessions, onSwitch, $$changed, $$changed1, $$default, $composer, $changed);
   }

   /**
    * Forwarder for the themed content lambda passed to ClerkThemeProvider.
    */
   public static Unit themedContent(boolean enabled, Function0 onBackPressed, Modifier modifier, int activeSessionCount, boolean signedIn, Function1 onAction, ImmutableList sessions, Function1 onSwitch, String userName, String email, String imageUrl, Function0 onClickEdit, Function1 onClick, Composer $composer, int $changed) {
      return userProfileAccountViewImpl$lambda$24$lambda$23(enabled, onBackPressed, modifier, activeSessionCount, signedIn, onAction, sessions, onSwitch, userName, email, imageUrl, onClickEdit, onClick, $composer, $changed);
   }
}
