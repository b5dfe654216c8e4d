/*
 * Builds the screen where a user sets a new password, for two flows, sign-in and session task, as
 * Compose functions driven by a Composer and per-parameter change bitmasks. Both public entry
 * points place the shared implementation inside AuthScaffold with a fixed ResetPasswordMode, and
 * the implementation resolves a per-mode ResetPasswordViewModel from the current
 * ViewModelStoreOwner. Password text is read from and written to a SessionTaskController taken
 * from a composition local. A derived match state, a remembered sign-out-of-other-devices flag and
 * the view model's collected UI state together decide whether submit is enabled and which view
 * model call it makes. passwordInputs draws the two fields and signOutOfOtherDevicesRow the
 * switch, and each reports back through callbacks created in the implementation.
 */
package auth.resetpassword;

import H0.BackgroundKt;
import layout.Arrangement;
import Q0.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import Q0.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import Q0.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import keyboard.KeyboardActions;
import keyboard.KeyboardOptions;
import androidx.compose.material3.SnackbarHostState;
import t1.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import t1.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import z1.SnapshotStateKt;
import androidx.compose.runtime.State;
import z1.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import T1.Alignment;
import T1.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import textinput.ImeAction;
import textinput.KeyboardType;
import textinput.PasswordVisualTransformation;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import V1.O_2;

import appearance.AuthAppearance;

import button.AuthButtonKt;

import components.AuthScaffolds;

import dimens.Spacing;

import divider.AuthDivider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

import locals.SessionTaskLocals;

import res.StringIds;

import app.auth.AuthStateEffects;
import app.auth.SessionTaskController;
import app.auth.SignUpState;

import textfield.AuthTextFieldKt;

import theme.AuthScaffoldKt;
import theme.AuthTheme;

/**
 * Only static functions live here. The class is abstract, so it cannot be instantiated directly,
 * and all screen state is held in composer slots, the controller or the view model.
 */
public abstract class SignInSetNewPasswordViewKt {

    /**
     * Entry point for the session-task flow. Submitting calls submitNewPassword on the view model.
     */
    public static final void sessionTaskResetPasswordView(
            Modifier modifier,
            AuthAppearance appearance,
            Function0<Unit> onAuthComplete,
            Composer composer,
            int changed,
            int defaults) {
        // Collects two bits per parameter. For modifier, 4 means changed and 2 means unchanged
        // (mask 6); for appearance it is 32 or 16 (mask 48); for onAuthComplete it is 256 or 128
        // (mask 384). Bit 1 comes from the caller and is set by the restart lambda below.
        int dirty;
        // A null callback fails here, before any composer group is opened, so the group structure
        // is never left half built.
        Intrinsics.checkNotNullParameter(onAuthComplete, "onAuthComplete");
        // Opens the restart group. Both the execute path and the skip path reach the matching
        // endRestartGroup below, so the pair always balances.
        Composer restartComposer = composer.startRestartGroup(-1148601233);
        int modifierDefault = defaults & 1;
        // Defaults bit 1 means the caller omitted modifier. Setting both bits (6) lets the skip
        // test count it as unchanged without comparing it to the stored value.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int appearanceDefault = defaults & 2;
        if (appearanceDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Bit 64 chooses an identity comparison through changedInstance instead of the
            // equality comparison that changed performs.
            dirty |= ((changed & 64) == 0 ? restartComposer.changed(appearance) : restartComposer.changedInstance(appearance)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The callback is always compared by identity, so a new lambda instance from the
            // caller counts as changed even if it behaves the same.
            dirty |= restartComposer.changedInstance(onAuthComplete) ? 256 : 128;
        }
        // The body can be skipped only when every parameter reports unchanged and bit 1 is clear.
        // Example: all unchanged gives 2|16|128 = 146, and 146 & 147 == 146, so skipping is
        // allowed; a new onAuthComplete gives 2|16|256 = 274, and 274 & 147 = 18, so the body
        // runs.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Default values are filled in only on the execute path. The restart lambda passes the
            // original defaults mask again, so they are reapplied on every rerun.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (appearanceDefault != 0) {
                // An omitted appearance becomes null, and AuthScaffold receives that null as it
                // is.
                appearance = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1148601233, dirty, -1,
                        "com.example.ui.signin.password.reset.SessionTaskResetPasswordView (SignInSetNewPasswordView.kt:72)");
            }
            // Copied into a final local so the content lambda can capture it.
            final Modifier contentModifier = modifier;
            // The flag shifts appearance's change bits down into the first parameter's slot.
            // Example: 32 (changed) >> 3 = 4, and 4 & 14 = 4.
            AuthScaffoldKt.AuthScaffold(
                    appearance,
                    ComposableLambdaKt.rememberComposableLambda(
                            -1700798738,
                            true,
                            (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
                                // The content has its own skip test over a single mask: bits 3
                                // with value 2 mean nothing changed and no forced run.
                                if (contentComposer.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                -1700798738, contentChanged, -1,
                                                "com.example.ui.signin.password.reset.SessionTaskResetPasswordView.<anonymous> (SignInSetNewPasswordView.kt:74)");
                                    }
                                    // A null view model with defaults 4 makes the implementation
                                    // look one up from the ViewModelStoreOwner. Changed value 6
                                    // marks the constant mode as unchanged, so it is never
                                    // compared.
                                    signInSetNewPasswordViewImpl(
                                            ResetPasswordMode.SESSION_TASK,
                                            contentModifier,
                                            null,
                                            onAuthComplete,
                                            contentComposer,
                                            6,
                                            4);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    // Skipping keeps the implementation's previous output in
                                    // place.
                                    contentComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            },
                            restartComposer,
                            54),
                    restartComposer,
                    AuthAppearance.$stable | 48 | ((dirty >> 3) & 14));

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping the whole body leaves the scaffold and everything under it as last
            // composed.
            restartComposer.skipToGroupEnd();
        }
        // Final copies for the restart lambda, taken after defaults were applied on the execute
        // path.
        final Modifier scopeModifier = modifier;
        final AuthAppearance scopeAppearance = appearance;
        // endRestartGroup may return null, and then no restart lambda is registered.
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> {
                // Recomposition calls this function again with the same arguments. Setting bit 1
                // forces the body to run, and updateChangedFlags adjusts the flags for the rerun.
                sessionTaskResetPasswordView(
                        scopeModifier,
                        scopeAppearance,
                        onAuthComplete,
                        scopeComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry point for the sign-in flow. Submitting calls updatePassword, and the header
     * receives isSignIn as true.
     */
    public static final void signInSetNewPasswordView(
            Modifier modifier,
            AuthAppearance appearance,
            Function0<Unit> onAuthComplete,
            Composer composer,
            int changed,
            int defaults) {
        // Uses the same bit layout as the session-task entry point: modifier in mask 6, appearance
        // in mask 48, onAuthComplete in mask 384, and the caller's force flag in bit 1.
        int dirty;
        // Rejects a null onAuthComplete before the restart group starts.
        Intrinsics.checkNotNullParameter(onAuthComplete, "onAuthComplete");
        // The group key differs from the session-task entry, so the composer keeps the two
        // screens' slots apart.
        Composer restartComposer = composer.startRestartGroup(1737299075);
        int modifierDefault = defaults & 1;
        // An omitted modifier is counted as unchanged by setting both of its bits.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int appearanceDefault = defaults & 2;
        if (appearanceDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Bit 64 from the caller switches appearance to an identity check; otherwise equality
            // decides.
            dirty |= ((changed & 64) == 0 ? restartComposer.changed(appearance) : restartComposer.changedInstance(appearance)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // onAuthComplete is compared by identity unless the caller already supplied its bits.
            dirty |= restartComposer.changedInstance(onAuthComplete) ? 256 : 128;
        }
        // Same test as the other entry point: mask 147 picks the three unchanged bits and bit 1,
        // and the body is skipped only on exactly 146.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // Defaults are applied here only; the restart lambda passes the defaults mask
                // again.
                modifier = Modifier.Companion;
            }
            if (appearanceDefault != 0) {
                appearance = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1737299075, dirty, -1,
                        "com.example.ui.signin.password.reset.SignInSetNewPasswordView (SignInSetNewPasswordView.kt:57)");
            }
            // Final copy for capture by the scaffold content.
            final Modifier contentModifier = modifier;
            // Appearance's bits are moved from mask 48 down to mask 14 for AuthScaffold's first
            // parameter.
            AuthScaffoldKt.AuthScaffold(
                    appearance,
                    ComposableLambdaKt.rememberComposableLambda(
                            -1512157566,
                            true,
                            (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
                                // The content lambda skips when its mask reads unchanged and no
                                // run is forced.
                                if (contentComposer.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                -1512157566, contentChanged, -1,
                                                "com.example.ui.signin.password.reset.SignInSetNewPasswordView.<anonymous> (SignInSetNewPasswordView.kt:59)");
                                    }
                                    // SIGN_IN mode decides both the submit call and the header's
                                    // isSignIn value inside the implementation; defaults 4 again
                                    // lets it resolve the view model.
                                    signInSetNewPasswordViewImpl(
                                            ResetPasswordMode.SIGN_IN,
                                            contentModifier,
                                            null,
                                            onAuthComplete,
                                            contentComposer,
                                            6,
                                            4);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    contentComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            },
                            restartComposer,
                            54),
                    restartComposer,
                    AuthAppearance.$stable | 48 | ((dirty >> 3) & 14));

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous scaffold output.
            restartComposer.skipToGroupEnd();
        }
        final Modifier scopeModifier = modifier;
        final AuthAppearance scopeAppearance = appearance;
        // A null scope means no later rerun will be requested for this group.
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> {
                // Reruns with the captured arguments and the force bit set.
                signInSetNewPasswordView(
                        scopeModifier,
                        scopeAppearance,
                        onAuthComplete,
                        scopeComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Holds the whole screen for either mode. It resolves the view model, builds and remembers
     * callbacks, and hands them to AuthStateEffects and to the header's content.
     */
    private static final void signInSetNewPasswordViewImpl(
            ResetPasswordMode mode,
            Modifier modifier,
            ResetPasswordViewModel viewModel,
            Function0<Unit> onAuthComplete,
            Composer composer,
            int changed,
            int defaults) {
        // Starts as the caller's value, which is null from both entry points. It is replaced only
        // when defaults bit 4 is set and defaults are actually recomputed.
        ResetPasswordViewModel resolvedViewModel = viewModel;
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-430321604);
        // The mode is compared by ordinal, so the enum check reduces to an int comparison.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(mode.ordinal()) ? 4 : 2) | changed;
        }
        // Defaults bit 2 covers modifier and bit 4 covers viewModel; mode has no default.
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 48) == 0) {
            resolvedModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 384) == 0) {
            // A defaulted view model is marked 128 (unchanged) without a comparison; otherwise bit
            // 512 chooses an identity check over equality.
            dirty |= (defaults & 4) == 0 && ((changed & 512) == 0 ? restartComposer.changed(viewModel) : restartComposer.changedInstance(viewModel)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onAuthComplete) ? 2048 : 1024;
        }
        // Mask 1171 = 1024+128+16+2+1. The body is skipped only when all four parameters report
        // unchanged (2, 16, 128, 1024) and bit 1 is clear.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // startDefaults and endDefaults bracket the default computation so that a forced
            // restart can skip it.
            restartComposer.startDefaults();
            // On a forced rerun with valid defaults, the values passed back by the restart lambda
            // are kept. The view-model bits are cleared so the identity check below still runs for
            // a defaulted model.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~896;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    // Each mode gets its own view model instance.
                    String viewModelKey = ResetPasswordModeKt.viewModelKey(mode);
                    // The owner is read from the composition local; if none is provided, composing
                    // this screen throws.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Creation extras come from the owner's default factory when it has one,
                    // otherwise from CreationExtras.Empty.
                    CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // The instance stored in the owner's ViewModelStore under this key is returned
                    // if present; otherwise a new one is created and stored.
                    resolvedViewModel = (ResetPasswordViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
                            viewModelStoreOwner,
                            viewModelKey,
                            null,
                            defaultViewModelCreationExtras,
                            restartComposer,
                            0,
                            0);
                    // Clearing mask 896 means no change bits are recorded for the view model, so
                    // later remember keys compare the instance directly.
                    dirty &= ~896;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -430321604, dirty, -1,
                        "com.example.ui.signin.password.reset.SignInSetNewPasswordViewImpl (SignInSetNewPasswordView.kt:93)");
            }
            // Final so the remembered lambdas below can capture it.
            final ResetPasswordViewModel screenViewModel = resolvedViewModel;
            // The controller holds the two password strings, their setters and navigateBack. Every
            // callback built below acts on it.
            SessionTaskController sessionTaskController = (SessionTaskController) restartComposer.consume(SessionTaskLocals.localSessionTaskController());
            // Remember pattern: on first composition rememberedValue returns the Empty marker, and
            // the new value is stored in that slot for later passes.
            Object rememberedSnackbarHostState = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedSnackbarHostState == companion.getEmpty()) {
                // One SnackbarHostState is shared by AuthStateEffects and the header, so messages
                // that the effects post appear in that header.
                rememberedSnackbarHostState = new SnackbarHostState();
                restartComposer.updateRememberedValue(rememberedSnackbarHostState);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedSnackbarHostState;
            Object rememberedSignOut = restartComposer.rememberedValue();
            if (rememberedSignOut == companion.getEmpty()) {
                // The sign-out-of-other-devices flag starts false and is held across
                // recompositions in this slot.
                rememberedSignOut = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(rememberedSignOut);
            }
            MutableState signOutOfOtherDevices = (MutableState) rememberedSignOut;
            // Collects the view model's UI flow as State, following the lifecycle, with owner and
            // other options left at their defaults.
            State resetState = FlowExtKt.collectAsStateWithLifecycle(
                    screenViewModel.getUiStateFlow(),
                    (LifecycleOwner) null,
                    null,
                    null,
                    restartComposer,
                    0,
                    7);
            // Reading both strings here keys the derived state. When either reports changed, the
            // derivedStateOf below is rebuilt so it captures current controller values.
            String newPassword = sessionTaskController.getNewPassword();
            String confirmPassword = sessionTaskController.getConfirmPassword();
            boolean passwordsChanged = restartComposer.changed(newPassword) | restartComposer.changed(confirmPassword);
            Object rememberedPasswordsMatch = restartComposer.rememberedValue();
            if (passwordsChanged || rememberedPasswordsMatch == companion.getEmpty()) {
                // The derived state calls isPasswordsMatchOrEmpty when it is read, not when it is
                // created.
                rememberedPasswordsMatch = SnapshotStateKt.derivedStateOf(() -> isPasswordsMatchOrEmpty(sessionTaskController));
                restartComposer.updateRememberedValue(rememberedPasswordsMatch);
            }
            State passwordsMatch = (State) rememberedPasswordsMatch;
            // A single read of the reset state for AuthStateEffects during this pass.
            SignUpState signUpState = getResetState(resetState);
            // Worked example: a defaulted model has bits 0, giving 0^384 = 384 > 256, so its
            // instance is compared. A caller-reported unchanged model gives 128^384 = 256 with no
            // comparison, and a reported change satisfies (dirty & 384) == 256.
            int viewModelBits = (dirty & 896) ^ 384;
            boolean viewModelChanged = viewModelBits > 256 && restartComposer.changedInstance(screenViewModel) || (dirty & 384) == 256;
            Object rememberedClearState = restartComposer.rememberedValue();
            // The clearState callback is rebuilt only when the view model instance changes, so it
            // never calls an old model.
            if (viewModelChanged || rememberedClearState == companion.getEmpty()) {
                rememberedClearState = (Function0<Unit>) () -> {
                    screenViewModel.clearState();
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(rememberedClearState);
            }
            Function0<Unit> onClearState = (Function0<Unit>) rememberedClearState;
            // Receives the controller, the current state, the snackbar host, onAuthComplete and
            // the clear callback. The flag forwards onAuthComplete's change bits from mask 7168.
            AuthStateEffects.AuthStateEffects(
                    sessionTaskController,
                    signUpState,
                    snackbarHostState,
                    onAuthComplete,
                    onClearState,
                    restartComposer,
                    (dirty & 7168) | 384,
                    0);
            // Example: new "abc" and confirm "" count as matching, because the confirmation is
            // blank, but the blank check here disables submit; new "abc" and confirm "abd" fail
            // the match and also disable it.
            final boolean isSubmitEnabled = !StringsKt.isBlank(sessionTaskController.getNewPassword())
                    && !StringsKt.isBlank(sessionTaskController.getConfirmPassword())
                    && isPasswordsMatching(passwordsMatch);
            // isSubmitEnabled is captured by value in the submit lambda, so any change to it, or
            // to the reset state, must rebuild the lambda.
            boolean submitStateChanged = restartComposer.changed(isSubmitEnabled) | restartComposer.changed(resetState);
            int modeBits = dirty & 14;
            // modeBits equal to 4 means the caller reported a different mode.
            boolean modeChanged = modeBits == 4 | submitStateChanged;
            // The submit lambda is rebuilt when the view model, the mode, the enabled flag, the
            // reset state or the controller changes. Otherwise the stored one is reused.
            boolean submitInputsChanged = (viewModelBits > 256 && restartComposer.changedInstance(screenViewModel) || (dirty & 384) == 256)
                    | modeChanged
                    | restartComposer.changed(sessionTaskController);
            Object rememberedSubmit = restartComposer.rememberedValue();
            if (submitInputsChanged || rememberedSubmit == companion.getEmpty()) {
                rememberedSubmit = (Function0<Unit>) () -> {
                    // isSubmitEnabled is the value captured at creation, while the reset state is
                    // read at call time. Repeated taps while the state is Loading do nothing.
                    if (isSubmitEnabled && !(getResetState(resetState) instanceof SignUpState.Loading)) {
                        // SIGN_IN calls updatePassword and SESSION_TASK calls submitNewPassword;
                        // both send the new password and the current sign-out flag.
                        switch (mode) {
                            case SIGN_IN:
                                screenViewModel.updatePassword(
                                        sessionTaskController.getNewPassword(),
                                        isSignOutOfOtherDevices(signOutOfOtherDevices));
                                break;
                            case SESSION_TASK:
                                screenViewModel.submitNewPassword(
                                        sessionTaskController.getNewPassword(),
                                        isSignOutOfOtherDevices(signOutOfOtherDevices));
                                break;
                            default:
                                // Any other mode value throws instead of silently doing nothing.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(rememberedSubmit);
            }
            final Function0<Unit> onSubmit = (Function0<Unit>) rememberedSubmit;
            // The back callback is rebuilt only when the controller instance reports changed.
            boolean controllerChanged = restartComposer.changed(sessionTaskController);
            Object rememberedNavigateBack = restartComposer.rememberedValue();
            if (controllerChanged || rememberedNavigateBack == companion.getEmpty()) {
                // A function reference object wraps the controller's navigateBack, so the stored
                // value is both a KFunction and a Function0.
                final class NavigateBackAdapter extends FunctionReferenceImpl implements Function0 {
                    NavigateBackAdapter(Object receiver) {
                        super(0, receiver, SessionTaskController.class, "navigateBack", "navigateBack()V", 0);
                    }

                    /**
                     * Calls navigateBack on the receiver captured in the constructor.
                     */
                    public final void callNavigateBack() {
                        ((SessionTaskController) receiver).navigateBack();
                    }

                    @Override
                    public Unit invoke() {
                        // Invoking the reference runs navigateBack and returns Unit.
                        callNavigateBack();
                        return Unit.INSTANCE;
                    }
                }
                rememberedNavigateBack = new NavigateBackAdapter(sessionTaskController);
                restartComposer.updateRememberedValue(rememberedNavigateBack);
            }
            KFunction navigateBack = (KFunction) rememberedNavigateBack;
            // The title is the same for both modes.
            String title = StringResources_androidKt.stringResource(StringIds.setNewPasswordTitle, restartComposer, 0);
            // modeBits is passed as subtitle's changed flag, which subtitle only uses for tracing.
            String subtitle = subtitle(mode, restartComposer, modeBits);
            // The header's isSignIn argument comes only from the mode.
            boolean isSignIn = mode == ResetPasswordMode.SIGN_IN;
            Function0<Unit> onBackPressed = (Function0<Unit>) navigateBack;
            // The header gets the title, the modifier, the shared snackbar host, the back
            // callback, the optional subtitle and the content lambda below, with the remaining
            // options fixed.
            AuthScaffolds.header(
                    title,
                    resolvedModifier,
                    snackbarHostState,
                    onBackPressed,
                    subtitle,
                    false,
                    isSignIn,
                    false,
                    null,
                    null,
                    false,
                    null,
                    0.0f,
                    false,
                    ComposableLambdaKt.rememberComposableLambda(
                            452230884,
                            true,
                            (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
                                // The content reruns when its mask reads changed or a run is
                                // forced.
                                if (contentComposer.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                452230884, contentChanged, -1,
                                                "com.example.ui.signin.password.reset.SignInSetNewPasswordViewImpl.<anonymous> (SignInSetNewPasswordView.kt:138)");
                                    }
                                    // The match flag is read from the derived state inside this
                                    // lambda, so a change in the match result recomposes this
                                    // content.
                                    passwordInputs(
                                            sessionTaskController,
                                            isPasswordsMatching(passwordsMatch),
                                            onSubmit,
                                            contentComposer,
                                            0);
                                    AuthDivider authDivider = AuthDivider.INSTANCE;
                                    authDivider.divider(contentComposer, 6);
                                    // Reading the flag here means toggling the switch recomposes
                                    // this content rather than the whole implementation.
                                    boolean signOutChecked = isSignOutOfOtherDevices(signOutOfOtherDevices);
                                    Object rememberedToggle = contentComposer.rememberedValue();
                                    // The toggle lambda has no key and is created once. It
                                    // captures only the remembered MutableState, which stays the
                                    // same object.
                                    if (rememberedToggle == Composer.Companion.getEmpty()) {
                                        rememberedToggle = (Function1<Boolean, Unit>) checked -> {
                                            setSignOutOfOtherDevices(signOutOfOtherDevices, checked);
                                            return Unit.INSTANCE;
                                        };
                                        contentComposer.updateRememberedValue(rememberedToggle);
                                    }
                                    // Flag 48 supplies the callback's bits, so the row does not
                                    // compare the stored lambda again.
                                    signOutOfOtherDevicesRow(
                                            signOutChecked,
                                            (Function1<Boolean, Unit>) rememberedToggle,
                                            contentComposer,
                                            48);
                                    authDivider.divider(contentComposer, 6);
                                    // The Loading state drives the button's loading argument;
                                    // submit is guarded against Loading separately.
                                    boolean isLoading = getResetState(resetState) instanceof SignUpState.Loading;
                                    // The button's label comes from the resource, its action is
                                    // the shared submit lambda, and its enabled and loading states
                                    // come from isSubmitEnabled and isLoading.
                                    AuthButtonKt.authButton(
                                            StringResources_androidKt.stringResource(
                                                    StringIds.resetPasswordButton,
                                                    contentComposer,
                                                    0),
                                            onSubmit,
                                            SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                                            isSubmitEnabled,
                                            isLoading,
                                            null,
                                            null,
                                            null,
                                            null,
                                            contentComposer,
                                            384,
                                            480);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    contentComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            },
                            restartComposer,
                            54),
                    restartComposer,
                    (dirty & 112) | 196992,
                    24576,
                    16256);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the header and its content as last composed.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            // Captures the resolved modifier and view model, so a forced rerun reuses them through
            // the defaults check above.
            final Modifier scopeModifier = resolvedModifier;
            final ResetPasswordViewModel scopeViewModel = resolvedViewModel;
            restartScope.updateScope((scopeComposer, scopeChanged) -> {
                // Reruns with the same mode and captured values, with the force bit set and the
                // original defaults mask.
                signInSetNewPasswordViewImpl(
                        mode,
                        scopeModifier,
                        scopeViewModel,
                        onAuthComplete,
                        scopeComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unboxes the Boolean stored in the sign-out flag.
     */
    private static final boolean isSignOutOfOtherDevices(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Writing the MutableState triggers recomposition of everything that read the flag, here the
     * header content.
     */
    private static final void setSignOutOfOtherDevices(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Casts the collected flow value to SignUpState at each read.
     */
    private static final SignUpState getResetState(State state) {
        return (SignUpState) state.getValue();
    }

    // True when both passwords are equal or the confirmation is still blank.
    private static final boolean isPasswordsMatchOrEmpty(SessionTaskController sessionTaskController) {
        // Example: new "abc" and confirm "" returns true, which keeps the mismatch error hidden
        // while the user has not typed a confirmation yet.
        return Intrinsics.areEqual(sessionTaskController.getNewPassword(), sessionTaskController.getConfirmPassword())
                || StringsKt.isBlank(sessionTaskController.getConfirmPassword());
    }

    /**
     * Reads the derived match result; a read from composition subscribes the caller to its
     * changes.
     */
    private static final boolean isPasswordsMatching(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Draws a label and a switch on one row, with the checked state and the change callback owned
     * by the caller.
     */
    private static final void signOutOfOtherDevicesRow(
            boolean checked,
            Function1<Boolean, Unit> onCheckedChange,
            Composer composer,
            int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-828765570);
        // checked uses bits 2 and 4 (mask 6), and onCheckedChange uses bits 16 and 32 (mask 48).
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(checked) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // Mask 19 = 16+2+1, so the row is skipped only when both parameters are unchanged (18) and
        // no run is forced.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -828765570, dirty, -1,
                        "com.example.ui.signin.password.reset.SignOutOfOtherDevicesRow (SignInSetNewPasswordView.kt:210)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            AuthTheme theme = AuthTheme.INSTANCE;
            // rowModifier combines the theme's muted color and the Spacing horizontal and vertical
            // values on top of fullWidth.
            Modifier rowModifier = PaddingKt.o(
                    BackgroundKt.b(fullWidth, theme.colors(restartComposer, 6).getMuted(), null, 2, null),
                    Spacing.horizontalPadding(),
                    Spacing.verticalPadding());
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            // The row's measure policy is built from the arrangement and the vertical alignment
            // chosen above.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.j(), verticalAlignment, restartComposer, 48);
            // Row layout node, emitted inline.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            // The node can be emitted only under an applier; without one invalidApplier is called.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition the node is created from the factory; on later passes the
            // existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = Updater.b(restartComposer);
            // The measure policy, composition locals, key hash and materialized modifier are each
            // passed along with the matching ComposeUiNode setter.
            Updater.f(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.f(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.f(nodeComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.d(nodeComposer, nodeCompanion.a());
            Updater.f(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The label uses the theme's body typography and leaves the other text options at
            // their defaults.
            TextKt.j(
                    StringResources_androidKt.stringResource(StringIds.signOutOfOtherDevices, restartComposer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.typography(restartComposer, 6).getBody(),
                    restartComposer, 0, 0, 131070);
            // A Spacer with weight 1 takes the row's remaining width, so the switch sits at the
            // far end after the label.
            SpacerKt.Spacer(RowScope.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null), restartComposer, 0);
            SwitchDefaults switchDefaults = SwitchDefaults.INSTANCE;
            // The switch colors get the theme's background, muted and border colors, and the other
            // slots keep their defaults.
            long uncheckedBorderColor = theme.computedColors(restartComposer, 6).getBorder();
            // dirty & 126 forwards the change bits of checked and onCheckedChange to the Switch.
            SwitchKt.Switch(
                    checked,
                    onCheckedChange,
                    null,
                    null,
                    false,
                    switchDefaults.b(
                            0L, 0L, 0L, 0L,
                            theme.colors(restartComposer, 6).getBackground(),
                            theme.colors(restartComposer, 6).getMuted(),
                            uncheckedBorderColor,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            restartComposer, 0, 1572864, 65423),
                    null,
                    restartComposer,
                    dirty & 126,
                    92);
            // Closes the node opened with startReusableNode; the Text, Spacer and Switch above
            // become its children.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The restart lambda reruns the row with the same checked value and callback.
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> {
                signOutOfOtherDevicesRow(
                        checked,
                        onCheckedChange,
                        scopeComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Only SESSION_TASK has a subtitle; every other mode returns null, and the header receives
     * that null.
     */
    private static final String subtitle(ResetPasswordMode mode, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -269361142, changed, -1,
                    "com.example.ui.signin.password.reset.subtitle (SignInSetNewPasswordView.kt:153)");
        }
        String text;
        if (mode == ResetPasswordMode.SESSION_TASK) {
            // Each branch opens its own replace group with its own key, so switching modes swaps
            // the group instead of mismatching slots.
            composer.startReplaceGroup(-1538773688);
            text = StringResources_androidKt.stringResource(StringIds.resetPasswordSubtitle, composer, 0);
            composer.endReplaceGroup();
        } else {
            // An empty group keeps this branch distinct from the resource-reading one.
            composer.startReplaceGroup(-1538690422);
            composer.endReplaceGroup();
            text = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return text;
    }

    /**
     * Draws the new-password and confirm-password fields. Typed text goes straight into the
     * controller, and the confirm field's keyboard action triggers submit.
     */
    private static final void passwordInputs(
            SessionTaskController sessionTaskController,
            boolean passwordsMatch,
            Function0<Unit> onSubmit,
            Composer composer,
            int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1589737021);
        if ((changed & 6) == 0) {
            // The controller uses mask 6, passwordsMatch mask 48 and onSubmit mask 384.
            dirty = (restartComposer.changed(sessionTaskController) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(passwordsMatch) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onSubmit) ? 256 : 128;
        }
        // Skipped only when all three parameters report unchanged (2+16+128 = 146) and no run is
        // forced.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1589737021, dirty, -1,
                        "com.example.ui.signin.password.reset.PasswordInputs (SignInSetNewPasswordView.kt:162)");
            }
            // Example: confirm "" never shows an error; confirm "abd" with new "abc" does, because
            // passwordsMatch is false.
            boolean showMismatchError = !StringsKt.isBlank(sessionTaskController.getConfirmPassword()) && !passwordsMatch;
            Object rememberedFocusRequester = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // One FocusRequester is kept across recompositions, so the first field's action and
            // the confirm field's modifier always use the same instance.
            if (rememberedFocusRequester == companion.getEmpty()) {
                rememberedFocusRequester = new FocusRequester();
                restartComposer.updateRememberedValue(rememberedFocusRequester);
            }
            FocusRequester confirmFocusRequester = (FocusRequester) rememberedFocusRequester;
            String newPassword = sessionTaskController.getNewPassword();
            PasswordVisualTransformation newPasswordTransformation = new PasswordVisualTransformation('\0', 1, null);
            String newPasswordLabel = StringResources_androidKt.stringResource(StringIds.newPasswordLabel, restartComposer, 0);
            O_2.a_2 contentTypes = O_2.a;
            androidx.compose.ui.autofill.ContentType newPasswordContentType = contentTypes.r();
            KeyboardType.Companion keyboardTypes = KeyboardType.Companion;
            int newPasswordKeyboardType = keyboardTypes.f();
            ImeAction.Companion imeActions = ImeAction.Companion;
            int newPasswordImeAction = imeActions.d();
            Boolean autoCorrect = Boolean.FALSE;
            // Both fields turn autocorrect off and pick their keyboard type and IME action from
            // the companions.
            KeyboardOptions newPasswordOptions = new KeyboardOptions(0, autoCorrect, newPasswordKeyboardType, newPasswordImeAction, null, null, null, 113, null);
            Object rememberedFocusNext = restartComposer.rememberedValue();
            if (rememberedFocusNext == companion.getEmpty()) {
                // Created once; it passes confirmFocusRequester, the requester bound to the
                // confirm field through confirmModifier.
                rememberedFocusNext = (Function1<KeyboardActionScope, Unit>) actionScope -> {
                    focus.FocusRequester.f(confirmFocusRequester, 0, 1, null);
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(rememberedFocusNext);
            }
            Function1<KeyboardActionScope, Unit> onNext = (Function1<KeyboardActionScope, Unit>) rememberedFocusNext;
            KeyboardActions newPasswordActions = new KeyboardActions(null, null, onNext, null, null, null, 59, null);
            int controllerBits = dirty & 14;
            // A value of 4 means the caller reported a different controller, so the setter lambdas
            // must be rebuilt to write to it.
            boolean controllerChanged = controllerBits == 4;
            Object rememberedNewPasswordChange = restartComposer.rememberedValue();
            if (controllerChanged || rememberedNewPasswordChange == companion.getEmpty()) {
                rememberedNewPasswordChange = (Function1<String, Unit>) value -> {
                    sessionTaskController.setNewPassword(value);
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(rememberedNewPasswordChange);
            }
            Function1<String, Unit> onNewPasswordChange = (Function1<String, Unit>) rememberedNewPasswordChange;
            // The new-password field shows the controller's value and writes each edit back
            // through setNewPassword, with masking and the shared content type.
            AuthTextFieldKt.authTextField(
                    newPassword, onNewPasswordChange, null, null, null, null, newPasswordLabel, null, null, false, false, 0,
                    newPasswordContentType, newPasswordTransformation, newPasswordOptions.real, newPasswordActions.real, null,
                    restartComposer, 0, 0, 69564);
            AuthDivider.INSTANCE.divider(restartComposer, 6);
            // Attaching the requester here lets the first field's keyboard action move focus to
            // this field.
            Modifier confirmModifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, confirmFocusRequester);
            String confirmPassword = sessionTaskController.getConfirmPassword();
            String confirmPasswordLabel = StringResources_androidKt.stringResource(StringIds.confirmPasswordLabel, restartComposer, 0);
            PasswordVisualTransformation confirmTransformation = new PasswordVisualTransformation('\0', 1, null);
            androidx.compose.ui.autofill.ContentType confirmContentType = contentTypes.r();
            String errorText;
            // The mismatch message is read only when showMismatchError is set; separate replace
            // groups keep the two branches apart.
            if (showMismatchError) {
                restartComposer.startReplaceGroup(1271121104);
                errorText = StringResources_androidKt.stringResource(StringIds.passwordsDoNotMatch, restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(750097882);
                restartComposer.endReplaceGroup();
                errorText = null;
            }
            int confirmKeyboardType = keyboardTypes.f();
            int confirmImeAction = imeActions.b();
            KeyboardOptions confirmOptions = new KeyboardOptions(0, autoCorrect, confirmKeyboardType, confirmImeAction, null, null, null, 113, null);
            // True when onSubmit reported changed, so the action below must not keep calling an
            // old submit lambda.
            boolean onSubmitChanged = (dirty & 896) == 256;
            Object rememberedDone = restartComposer.rememberedValue();
            if (onSubmitChanged || rememberedDone == companion.getEmpty()) {
                // The keyboard action calls the same onSubmit as the button, so the same enabled
                // and Loading guards apply.
                rememberedDone = (Function1<KeyboardActionScope, Unit>) actionScope -> {
                    onSubmit.invoke();
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(rememberedDone);
            }
            Function1<KeyboardActionScope, Unit> onDone = (Function1<KeyboardActionScope, Unit>) rememberedDone;
            KeyboardActions confirmActions = new KeyboardActions(onDone, null, null, null, null, null, 62, null);
            boolean confirmControllerChanged = controllerBits == 4;
            Object rememberedConfirmChange = restartComposer.rememberedValue();
            // Rebuilt under the same controller condition as the new-password setter.
            if (confirmControllerChanged || rememberedConfirmChange == companion.getEmpty()) {
                rememberedConfirmChange = (Function1<String, Unit>) value -> {
                    sessionTaskController.setConfirmPassword(value);
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(rememberedConfirmChange);
            }
            // The confirm field shows the mismatch text and uses showMismatchError as its error
            // flag, and writes each edit back through setConfirmPassword.
            AuthTextFieldKt.authTextField(
                    confirmPassword, (Function1<String, Unit>) rememberedConfirmChange, confirmModifier, null, null, null,
                    confirmPasswordLabel, null, errorText, showMismatchError, false, 0,
                    confirmContentType, confirmTransformation, confirmOptions.real, confirmActions.real, null,
                    restartComposer, 0, 0, 68792);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> {
                // Reruns the fields with the same controller, match flag and submit callback, with
                // the force bit set.
                passwordInputs(
                        sessionTaskController,
                        passwordsMatch,
                        onSubmit,
                        scopeComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

}
