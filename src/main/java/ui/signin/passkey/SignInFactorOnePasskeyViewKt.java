/*
 * Renders the passkey sign-in step and shares one screen between both sign-in factors. The public
 * entry wraps `SignInFactorOnePasskeyViewImpl` in `Scaffold.provide` with an optional
 * `ServerConfig`. The shared screen resolves a `PasskeyViewModel`, collects its `SignUpState`, and
 * passes it to `AuthStateEffects` along with a remembered snackbar host, the completion callback
 * and a reset action. It then builds an auth scaffold whose back and edit-identifier actions are
 * bound to the `SessionTaskController` read from a composition local. The scaffold's content draws
 * the passkey icon, a primary button that starts authentication and shows loading while the state
 * is `SignUpState.Loading`, and a link to the use-another-method route for the current factor.
 */
package ui.signin.passkey;

import Q0.SizeKt;
import t1.IconKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import f2.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.auth.AuthStateEffects;
import app.auth.SessionTaskController;
import app.auth.SignInFactorOneUseAnotherMethod;
import app.auth.SignInFactorTwoUseAnotherMethod;
import app.auth.SignUpState;

import components.LinkButtonKt;
import components.PrimaryButtonConfig;
import components.PrimaryButtonDefaults;
import components.PrimaryButtonKt;

import config.ServerConfig;

import core.AuthClient;

import dimens.Dimens;

import factor.FactorInfo;

import graphics.ColorValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

import locals.CompositionLocals;

import progress.ProgressIndicators;

import resources.Drawables;
import resources.Strings;

import scaffold.AuthScaffolds;

import signin.strategy.AuthType;

import theme.AppTheme;
import theme.Scaffold;

public abstract class SignInFactorOnePasskeyViewKt {
    /**
     * Entry for the first factor. `i` holds per-parameter change bits supplied by the caller. `i2`
     * marks parameters left at their defaults: bit 2 means no modifier, so `Modifier.Companion` is
     * used, and bit 4 means no serverConfig, so null is used. The body runs only when a parameter
     * may have changed or a recomposition is forced.
     */
    public static final void SignInFactorOnePasskeyView(final FactorInfo factor, Modifier modifier, ServerConfig serverConfig, final Function0<Unit> onAuthComplete, Composer composer, final int i, final int i2) {
        int i3;
        final Modifier modifier2;
        final ServerConfig serverConfig2;
        Intrinsics.checkNotNullParameter(factor, "factor");
        Intrinsics.checkNotNullParameter(onAuthComplete, "onAuthComplete");
        Composer startRestartGroup = composer.startRestartGroup(492769144);
        // When the caller left factor's state unknown (`i & 6` is 0), compare it now and record 4
        // for changed or 2 for unchanged. Bit 8 switches the comparison to instance identity.
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? startRestartGroup.changed(factor) : startRestartGroup.changedInstance(factor)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // An omitted parameter gets both of its state bits (48 here, 384 for serverConfig) so that
        // it never counts as changed.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= ((i & 512) == 0 ? startRestartGroup.changed(serverConfig) : startRestartGroup.changedInstance(serverConfig)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(onAuthComplete) ? 2048 : 1024;
        }
        // Mask 1171 keeps the force bit (1) and the "unchanged" bit of each of the four slots (2,
        // 16, 128, 1024). The body is skipped only when the result is exactly 1170, meaning all
        // four are known unchanged and nothing forces a run. For example, if factor changed, bit 4
        // is set instead of 2, the masked value is 1168, and the body runs.
        if (startRestartGroup.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            Modifier modifier3 = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            ServerConfig serverConfig3 = (i2 & 4) != 0 ? null : serverConfig;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(492769144, i3, -1, "com.dradalin.ui.signin.passkey.SignInFactorOnePasskeyView (SignInFactorOnePasskeyView.kt:47)");
            }
            modifier2 = modifier3;
            serverConfig2 = serverConfig3;
            // The content lambda is remembered under its own key, so one instance is kept across
            // recompositions and it reads the latest captured values.
            Scaffold.provide(serverConfig3, ComposableLambdaKt.rememberComposableLambda(-59428361, true, new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Unit SignInFactorOnePasskeyView$lambda$1;
                    SignInFactorOnePasskeyView$lambda$1 = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyView$lambda$1(factor, modifier2, onAuthComplete, (Composer) obj, ((Integer) obj2).intValue());
                    return SignInFactorOnePasskeyView$lambda$1;
                }
            }, startRestartGroup, 54), startRestartGroup, ((i3 >> 6) & 14) | (ServerConfig.$stable | 48));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: keep the incoming arguments so that the restart lambda re-invokes with the
            // same values.
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            serverConfig2 = serverConfig;
        }
        // Register a restart lambda so the runtime can rerun this function alone.
        // `endRestartGroup` returns null when there is nothing to restart.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Unit SignInFactorOnePasskeyView$lambda$3;
                    SignInFactorOnePasskeyView$lambda$3 = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyView$lambda$3(factor, modifier2, serverConfig2, onAuthComplete, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return SignInFactorOnePasskeyView$lambda$3;
                }
            });
        }
    }

    /**
     * Scaffold content for the first factor. It is skipped when `i & 3` is 2, meaning nothing
     * changed and no run is forced. Otherwise it calls the shared screen with isSecondFactor false
     * and no view model; `i2` = 8 makes the shared screen resolve one from the
     * `ViewModelStoreOwner`. The flags `FactorInfo.$stable | 48` mark the literal isSecondFactor
     * as static.
     */
    private static final Unit SignInFactorOnePasskeyView$lambda$1(final FactorInfo factorInfo, Modifier modifier, final Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-59428361, i, -1, "com.dradalin.ui.signin.passkey.SignInFactorOnePasskeyView.<anonymous> (SignInFactorOnePasskeyView.kt:49)");
            }
            SignInFactorOnePasskeyViewImpl(factorInfo, false, modifier, null, function0, composer, FactorInfo.$stable | 48, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda: `i | 1` sets the force bit so the body runs again, and `updateChangedFlags`
     * adjusts the stored change bits for reuse. `i2` is passed unchanged, so the defaults are
     * applied the same way.
     */
    private static final Unit SignInFactorOnePasskeyView$lambda$3(FactorInfo factorInfo, Modifier modifier, ServerConfig serverConfig, Function0 function0, int i, int i2, Composer composer, int i3) {
        SignInFactorOnePasskeyView(factorInfo, modifier, serverConfig, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Shared passkey screen. `isSecondFactor` true means second factor: that changes the auth type sent on
     * authenticate and the route taken by "use another method".
     */
    public static final void SignInFactorOnePasskeyViewImpl(final FactorInfo factor, final boolean isSecondFactor, Modifier modifier, PasskeyViewModel passkeyViewModel, final Function0<Unit> onAuthComplete, Composer composer, final int i, final int i2) {
        PasskeyViewModel passkeyViewModel2 = passkeyViewModel;
        int i3 = i;
        Intrinsics.checkNotNullParameter(factor, "factor");
        Intrinsics.checkNotNullParameter(onAuthComplete, "onAuthComplete");
        Composer startRestartGroup = composer.startRestartGroup(-1698161386);
        if ((i & 6) == 0) {
            i3 = i | (((i & 8) == 0 ? startRestartGroup.changed(factor) : startRestartGroup.changedInstance(factor)) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(isSecondFactor) ? 32 : 16;
        }
        // `i4` is nonzero when modifier was omitted (bit 4 of `i2`). It decides below whether
        // `Modifier.Companion` replaces it.
        int i4 = i2 & 4;
        Modifier modifier2;
        if (i4 != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((i & 3072) == 0) {
            // The view model counts as changed only if one was passed (bit 8 of `i2` clear) and
            // the comparison reports a difference. An omitted view model is recorded as unchanged
            // (1024).
            i3 |= (i2 & 8) == 0 && ((i & 4096) == 0 ? startRestartGroup.changed(passkeyViewModel) : startRestartGroup.changedInstance(passkeyViewModel)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= startRestartGroup.changedInstance(onAuthComplete) ? 16384 : 8192;
        }
        // Same skip rule as the entry, over five slots: 9363 keeps the force bit and each slot's
        // "unchanged" bit, and 9362 means all five are known unchanged.
        if (startRestartGroup.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            startRestartGroup.startDefaults();
            // If defaults were already computed on an earlier pass (bit 1 set and not
            // invalidated), skip the defaults group and reuse them. Otherwise compute the default
            // modifier and view model below.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    // -7169 clears bits 1024, 2048 and 4096, the view model's slot, so later
                    // checks treat its change state as unknown and compare the instance again.
                    i3 &= -7169;
                }
            } else {
                modifier2 = i4 != 0 ? Modifier.Companion : modifier2;
                // No view model passed: resolve it from the current ViewModelStoreOwner.
                if ((i2 & 8) != 0) {
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                    if (current == null) {
                        // Composing this screen without a `ViewModelStoreOwner` in scope fails
                        // here rather than creating an unowned view model.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that supply default creation extras pass them on to the factory;
                    // others get `CreationExtras.Empty`.
                    CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // `viewModel` returns the `PasskeyViewModel` kept in the owner's store, so
                    // repeated compositions under the same owner share one instance and its state.
                    passkeyViewModel2 = (PasskeyViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PasskeyViewModel.class), current, null, null, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
                    i3 &= -7169;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1698161386, i3, -1, "com.dradalin.ui.signin.passkey.SignInFactorOnePasskeyViewImpl (SignInFactorOnePasskeyView.kt:65)");
            }
            // One controller serves the back action, the identifier-edit action and the
            // another-method navigation below.
            final SessionTaskController sessionTaskController = (SessionTaskController) startRestartGroup.consume(CompositionLocals.getLocalSessionTaskController());
            // Remember a single `SnackbarHostState` for this composition so `AuthStateEffects` and
            // the scaffold use the same host across recompositions.
            Object rememberedHostState = startRestartGroup.rememberedValue();
            if (rememberedHostState == Composer.Companion.getEmpty()) {
                rememberedHostState = new SnackbarHostState();
                startRestartGroup.updateRememberedValue(rememberedHostState);
            }
            final SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
            // Collects the view model's state flow only while the lifecycle is active. Each new
            // value recomposes readers of `collectAsState`.
            final State collectAsState = FlowExtKt.collectAsStateWithLifecycle(passkeyViewModel2.getState(), (LifecycleOwner) null, null, null, startRestartGroup, 0, 7);
            SignUpState unwrapState = unwrapState(collectAsState);
            // Rebuild the reset callback when the view model may have changed. If its bits are
            // unknown, `changedInstance` decides; if the bits already say "changed" (2048), it is
            // rebuilt; if they say "unchanged" (1024), the remembered callback is kept.
            boolean changed = (((i3 & 7168) ^ 3072) > 2048 && startRestartGroup.changedInstance(passkeyViewModel2)) || (i3 & 3072) == 2048;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                final PasskeyViewModel passkeyViewModel3 = passkeyViewModel2;
                rememberedValue = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        Unit resetResult;
                        resetResult = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyViewImpl$lambda$13$lambda$10(passkeyViewModel3);
                        return resetResult;
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // `(i3 >> 3) & 7168` moves onAuthComplete's bits (8192/16384) into the fourth slot
            // (1024/2048). The value 384 marks the remembered snackbar host as static.
            AuthStateEffects.invokeWithUpdatedFlags(sessionTaskController, unwrapState, snackbarHostState, onAuthComplete, (Function0) rememberedValue, startRestartGroup, ((i3 >> 3) & 7168) | 384, 0);
            // The back action is a reference bound to the current controller and is rebuilt only
            // when the controller changes, so it never calls a stale controller.
            boolean changed1 = startRestartGroup.changed(sessionTaskController);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Bound function reference: `receiver` is the controller passed to the
                // constructor, and `invoke` forwards to `navigateBack` and returns `Unit`.
                final class NavigateBackReference extends FunctionReferenceImpl implements Function0 {
                    NavigateBackReference(Object target) {
                        super(0, target, SessionTaskController.class, "navigateBack", "navigateBack()V", 0);
                    }

                    public final void invokeTarget() {
                        ((SessionTaskController) receiver).navigateBack();
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }
                }
                rememberedValue2 = new NavigateBackReference(sessionTaskController);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            final KFunction kFunction0 = (KFunction) rememberedValue2;
            String stringResource = StringResources_androidKt.stringResource(Strings.passkeyTitle, startRestartGroup, 0);
            String stringResource2 = StringResources_androidKt.stringResource(Strings.passkeySubtitle, startRestartGroup, 0);
            // Same pattern for the edit-identifier action, bound to
            // `navigateToAuthStartForIdentifierEdit`.
            boolean changed2 = startRestartGroup.changed(sessionTaskController);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                final class EditIdentifierReference extends FunctionReferenceImpl implements Function0 {
                    EditIdentifierReference(Object target) {
                        super(0, target, SessionTaskController.class, "navigateToAuthStartForIdentifierEdit",
                                "navigateToAuthStartForIdentifierEdit()V", 0);
                    }

                    public final void invokeTarget() {
                        ((SessionTaskController) receiver).navigateToAuthStartForIdentifierEdit();
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }
                }
                rememberedValue3 = new EditIdentifierReference(sessionTaskController);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            final KFunction kFunction02 = (KFunction) rememberedValue3;
            String identifier = factor.getIdentifier();
            Function0 function0 = (Function0) kFunction0;
            Function0 function02 = (Function0) kFunction02;
            final PasskeyViewModel passkeyViewModel4 = passkeyViewModel2;
            // The scaffold receives the title, subtitle, snackbar host, back action, the factor's
            // identifier and the edit action, with the other options at their defaults. `(i3 >> 3)
            // & 112` moves modifier's bits (128/256) into the second slot (16/32).
            AuthScaffolds.authScaffold(stringResource, modifier2, snackbarHostState, function0, stringResource2, false, false, false, null, identifier, false, function02, 0.0f, false, ComposableLambdaKt.rememberComposableLambda(-1003124802, true, new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj2, Object obj3) {
                    Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12;
                    SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12 = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12(passkeyViewModel4, isSecondFactor, factor, sessionTaskController, collectAsState, (Composer) obj2, ((Integer) obj3).intValue());
                    return SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12;
                }
            }, startRestartGroup, 54), startRestartGroup, ((i3 >> 3) & 112) | 384, 24576, 13792);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart lambda captures the resolved modifier and view model together with the
        // original `i` and `i2`.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final PasskeyViewModel passkeyViewModel5 = passkeyViewModel2;
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj2, Object obj3) {
                    Unit SignInFactorOnePasskeyViewImpl$lambda$15;
                    SignInFactorOnePasskeyViewImpl$lambda$15 = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyViewImpl$lambda$15(factor, isSecondFactor, modifier3, passkeyViewModel5, onAuthComplete, i, i2, (Composer) obj2, ((Integer) obj3).intValue());
                    return SignInFactorOnePasskeyViewImpl$lambda$15;
                }
            });
        }
    }

    /**
     * Reads the current state value. Reading it inside a composable body subscribes that scope to
     * later changes.
     */
    private static final SignUpState unwrapState(State<SignUpState> state) {
        return state.getValue();
    }

    /**
     * Reset action handed to `AuthStateEffects`; it only calls `reset` on the view model.
     */
    private static final Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$10(PasskeyViewModel passkeyViewModel) {
        passkeyViewModel.reset();
        return Unit.INSTANCE;
    }

    /**
     * Scaffold content, drawn in order: icon, primary authenticate button, then the
     * use-another-method link. It is skipped like the other content lambdas when `i & 3` is 2.
     */
    private static final Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12(final PasskeyViewModel passkeyViewModel, final boolean isSecondFactor, final FactorInfo factorInfo, final SessionTaskController sessionTaskController, final State state, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1003124802, i, -1, "com.dradalin.ui.signin.passkey.SignInFactorOnePasskeyViewImpl.<anonymous> (SignInFactorOnePasskeyView.kt:89)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = SizeKt.size(companion, Dimens.iconSize());
            IconKt.Icon(PainterResources_androidKt.painterResource(Drawables.passkeyIcon, composer, 0), StringResources_androidKt.stringResource(Strings.passkeyIconDescription, composer, 0), iconModifier, AppTheme.INSTANCE.getColors(composer, 6).getIcon(), composer, Painter.$stable, 0);
            // The progress calls bracket the primary button: `showProgress` comes before it and
            // `hideProgress` after it.
            ProgressIndicators.INSTANCE.showProgress(composer, 6);
            String stringResource = StringResources_androidKt.stringResource(Strings.primaryActionLabel, composer, 0);
            // The click handler captures both the view model and `isSecondFactor`, so a change to either
            // rebuilds it.
            boolean changedInstance = composer.changedInstance(passkeyViewModel) | composer.changed(isSecondFactor);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$2$lambda$1;
                        SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$2$lambda$1 = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$2$lambda$1(passkeyViewModel, isSecondFactor);
                        return SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$2$lambda$1;
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
            // `isLoading` is true only for `SignUpState.Loading`; every other state passes false
            // to the button.
            boolean isLoading = unwrapState(state) instanceof SignUpState.Loading;
            final Function0 function0 = (Function0) rememberedValue;
            PrimaryButtonKt.primaryButton(stringResource, function0, fillMaxWidth$default, false, isLoading, null, null, PrimaryButtonDefaults.INSTANCE.config(ColorValue.box(AppTheme.INSTANCE.getColors(composer, 6).getPrimary()), null, Drawables.buttonIcon, null, composer, 24576, 10), null, composer, (PrimaryButtonConfig.$stable << 21) | 384, 360);
            ProgressIndicators.INSTANCE.hideProgress(composer, 6);
            final String stringResource2 = StringResources_androidKt.stringResource(Strings.useAnotherMethodLabel, composer, 0);
            // Rebuilt when `isSecondFactor`, the factor or the controller changes, because the route built
            // below captures all three.
            boolean changed = composer.changed(isSecondFactor) | composer.changedInstance(factorInfo) | composer.changed(sessionTaskController);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$11$lambda$6;
                        SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$11$lambda$6 = SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$11$lambda$6(isSecondFactor, factorInfo, sessionTaskController);
                        return SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$11$lambda$6;
                    }
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            LinkButtonKt.linkButton(stringResource2, null, null, null, false, 0L, null, (Function0) rememberedValue2, composer, 0, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // The second factor passes the configured auth type; the first factor passes none.
    private static final Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$2$lambda$1(PasskeyViewModel passkeyViewModel, boolean isSecondFactor) {
        // The configured auth type is read on each click, even for the first factor, where it is
        // then discarded.
        AuthType authType = AuthClient.INSTANCE.getConfig().getAuthType();
        passkeyViewModel.authenticate(!isSecondFactor ? null : authType);
        return Unit.INSTANCE;
    }

    private static final Unit SignInFactorOnePasskeyViewImpl$lambda$13$lambda$12$lambda$11$lambda$6(boolean isSecondFactor, FactorInfo factorInfo, SessionTaskController sessionTaskController) {
        // `isSecondFactor` picks the route: factor two gets `SignInFactorTwoUseAnotherMethod`, factor one
        // `SignInFactorOneUseAnotherMethod`. The same `factorInfo` goes to either.
        sessionTaskController.navigate(isSecondFactor ? new SignInFactorTwoUseAnotherMethod(factorInfo) : new SignInFactorOneUseAnotherMethod(factorInfo));
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda for the shared screen: it forces a rerun via `i | 1` and passes `i2` through,
     * so omitted parameters are resolved again by the defaults block.
     */
    private static final Unit SignInFactorOnePasskeyViewImpl$lambda$15(FactorInfo factorInfo, boolean isSecondFactor, Modifier modifier, PasskeyViewModel passkeyViewModel, Function0 function0, int i, int i2, Composer composer, int i3) {
        SignInFactorOnePasskeyViewImpl(factorInfo, isSecondFactor, modifier, passkeyViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
