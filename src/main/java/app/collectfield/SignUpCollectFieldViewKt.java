/*
 * Shows one sign-up step that collects a single value (email, password, phone or username), chosen
 * by the CollectField passed in. SignUpCollectFieldView wraps the step in ThemeProvider and hands
 * off to signUpCollectField. That function gets a CollectFieldViewModel, reads a
 * SessionTaskController from the composition, collects the view model's sign-up state and passes
 * it to AuthStateEffects. It then builds an AuthScaffolds screen whose column holds the input, a
 * submit button and an optional secondary button. Typed text is stored through the controller's
 * setters, and submitting reads all four values back from it. Each composable registers a restart
 * lambda that calls it again with the force bit set.
 */
package app.collectfield;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.AuthStateEffects;
import app.auth.SessionTaskController;
import app.auth.SignUpState;

import androidx.compose.ui.autofill.ContentType;

import button.ButtonConfig;
import button.ButtonConfigs;
import button.ButtonKt;
import button.TextButtonKt;

import app.auth.SessionTaskControllerKt;

import config.ServerConfig;

import dimens.Dimens;

import kotlin.jvm.functions.Function0;

import input.InputTextFieldKt;
import input.PhoneInputKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.foundation.text.KeyboardActionScope;
import keyboard.KeyboardActions;
import keyboard.KeyboardOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambdaKt;

import layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import layout.SizeKt;

import lifecyclecompose.FlowExtKt;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.ui.layout.MeasurePolicy;

import signup.SignUpData;

import node.ComposeUiNode;

import res.Drawables;
import res.Strings;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import runtime.Updater;

import scaffold.AuthScaffolds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import textinput.ImeAction;
import textinput.KeyboardType;
import textinput.PasswordVisualTransformation;

import theme.ThemeConfig;

import themeprovider.ThemeProviderKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/**
 * A holder for static composable functions only; being abstract, it is never instantiated.
 */
public abstract class SignUpCollectFieldViewKt {
    /**
     * Public entry for one sign-up step that collects a single field. It wraps the step in
     * ThemeProvider using theme, which may be null. The change word packs three bits per
     * parameter from bit 1 up: field in bits 1–3, onAuthComplete in 4–6, modifier in 7–9 and
     * theme in 10–12. In each slot, 2 means same, 4 means different and 6 means static.
     */
    public static final void SignUpCollectFieldView(final CollectField field, final Function0 onAuthComplete, Modifier modifier, ThemeConfig theme, Composer composer, final int changed, final int defaults) {
        Modifier companion;
        ThemeConfig theme2;
        // Both checks throw before any composer group is opened, so a null field or callback never
        // leaves a group half-started.
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(onAuthComplete, "onAuthComplete");
        // The key passed here must match the one given to traceEventStart below, and must stay
        // fixed for this call site so the slot table lines up across recompositions.
        Composer composerImpl = composer.startRestartGroup(-2123714003);
        // The field is compared by its ordinal, an int, so two equal enum values always count as
        // the same. If the caller already set the slot's bits, they are kept as given.
        int dirty = (changed & 6) == 0 ? (composerImpl.changed(field.ordinal()) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(onAuthComplete) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller left modifier out. The slot is then marked static
        // (384 = 6 << 6), and the default is filled in only inside the executing branch below.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            companion = modifier;
        } else if ((changed & 384) == 0) {
            companion = modifier;
            dirty |= composerImpl.changed(companion) ? 256 : 128;
        } else {
            companion = modifier;
        }
        // Bit 8 of defaults means theme was left out. Its slot becomes static (3072 = 6 << 9), and
        // theme2 is set to null later, so ThemeProvider receives null.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            theme2 = theme;
        } else if ((changed & 3072) == 0) {
            theme2 = theme;
            // Bit 4096 flags theme as unstable, which switches the comparison to instance
            // identity.
            dirty |= ((changed & 4096) == 0 ? composerImpl.changed(theme2) : composerImpl.changedInstance(theme2)) ? 2048 : 1024;
        } else {
            theme2 = theme;
        }
        // 1171 masks the force bit (1) and the lowest bit of each of the four slots (2, 16, 128,
        // 1024). The body is skipped only when the result equals 1170, meaning every parameter is
        // same or static and no recomposition is forced. For example, if onAuthComplete differs,
        // slot 2 holds 32, bit 16 is clear, the masked value is 1154 and the body runs.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 4) != 0) {
                companion = Modifier.Companion;
            }
            if ((defaults & 8) != 0) {
                theme2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2123714003, dirty, -1, "com.dradalin.ui.signup.collectfield.SignUpCollectFieldView (SignUpCollectFieldView.kt:44)");
            }
            // A new helper is built on every execution of this body. It reaches the inner
            // composable through the lambda below, where it is compared with changed().
            final CollectFieldHelper helper = new CollectFieldHelper();
            final Modifier modifier2 = companion;
            // rememberComposableLambda keeps one lambda instance under this key and refreshes what
            // it captures. ThemeProvider can then skip its content unless field, helper, callback
            // or modifier change.
            ThemeProviderKt.ThemeProvider(theme2, ComposableLambdaKt.rememberComposableLambda(1380125518, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SignUpCollectFieldViewKt.SignUpCollectFieldView$lambda$1(field, helper, onAuthComplete, modifier2, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerImpl, 54), composerImpl, ((dirty >> 9) & 14) | (ThemeConfig.$stable | 48));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it; no
        // restart lambda is registered then.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved modifier and theme are captured, not the raw arguments, so a restart
            // reuses what this pass actually used.
            final Modifier modifier3 = companion;
            final ThemeConfig theme3 = theme2;
            endRestartGroup.updateScope((given0, given1) -> {
                return SignUpCollectFieldViewKt.SignUpCollectFieldView$lambda$2(field, onAuthComplete, modifier3, theme3, changed, defaults, (Composer) given0, (Integer) given1);
            });
        }
    }

    private static final Unit SignUpCollectFieldView$lambda$2(CollectField collectField, Function0 onAuthComplete, Modifier modifier, ThemeConfig theme, int changed, int defaults, Composer composer, int ignoredChanged) {
        // Setting bit 0 forces the body to run on restart even when every slot reads as same. The
        // defaults mask is passed on unchanged, so left-out parameters stay marked as defaults.
        SignUpCollectFieldView(collectField, onAuthComplete, modifier, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit SignUpCollectFieldView$lambda$1(final CollectField collectField, CollectFieldHelper collectFieldHelper, final Function0 onAuthComplete, final Modifier modifier, Composer composer, int changed) {
        // Bit 0 forces execution; otherwise (changed & 3) == 2 means the lambda's own inputs are
        // unchanged, and the content is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1380125518, changed, -1, "com.dradalin.ui.signup.collectfield.SignUpCollectFieldView.<anonymous> (SignUpCollectFieldView.kt:47)");
            }
            // Passing 16 as defaults marks the view model (fifth parameter) as left out, so
            // signUpCollectField obtains it from the current ViewModelStoreOwner. The modifier bit
            // (8) is not set, so the caller's modifier is used.
            signUpCollectField(collectField, collectFieldHelper, onAuthComplete, modifier, null, composer, 0, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Slots in changed: field bits 1–3, helper 4–6, onAuthComplete 7–9, modifier 10–12, view model
     * 13–15. In defaults, bit 8 marks modifier and bit 16 marks the view model as left out.
     */
    private static final void signUpCollectField(final CollectField collectField, final CollectFieldHelper collectFieldHelper, final Function0 onAuthComplete, Modifier modifier, CollectFieldViewModel collectFieldViewModel, Composer composer, final int changed, final int defaults) {
        CollectFieldViewModel collectFieldViewModel2 = collectFieldViewModel;
        int dirty = changed;
        Composer composerImpl = composer.startRestartGroup(-937726783);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(collectField.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // The helper is compared with changed(), that is by equality, not identity.
            dirty |= composerImpl.changed(collectFieldHelper) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onAuthComplete) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 24576) == 0) {
            // A view model that is left out (defaults bit 16) is always recorded as same (8192)
            // here; its real value is only resolved inside the defaults block. Bit 32768
            // (unstable) switches the comparison to instance identity.
            dirty |= (defaults & 16) == 0 && ((32768 & changed) == 0 ? composerImpl.changed(collectFieldViewModel) : composerImpl.changedInstance(collectFieldViewModel)) ? 16384 : 8192;
        }
        CollectFieldViewModel collectFieldViewModel3;
        // 9363 = 9362 + 1, where 9362 adds the lowest slot bit of all five parameters (2 + 16 +
        // 128 + 1024 + 8192). The body is skipped only when every parameter is same or static and
        // bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // startDefaults/endDefaults wrap the computing of defaults, so on a forced restart the
            // defaults from the earlier pass can be reused instead of being computed again.
            composerImpl.startDefaults();
            // On a forced restart with valid defaults, the stored defaults group is skipped. The
            // passed modifier and view model are used as they are; the restart lambda always
            // passes the already-resolved view model.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -57345 is the complement of 57344, so this clears the view model's slot bits
                // 13–15. The resolved view model then carries no stale same/different mark.
                dirty = (defaults & 16) != 0 ? dirty & (-57345) : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((defaults & 16) != 0) {
                    // Reading the owner from the composition ties the view model's lifetime to the
                    // nearest store owner, such as an activity, fragment or navigation entry, not
                    // to this composable.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                    if (owner == null) {
                        // Without an owner no view model can be created, so composition stops with
                        // this exception instead of continuing without state.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras pass them to the factory; any
                    // other owner gets the empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // ViewModelKt.viewModel returns the instance already stored in the owner for
                    // this class and key, or creates one. The same instance therefore survives
                    // recomposition and configuration changes for as long as the owner lives.
                    collectFieldViewModel2 = (CollectFieldViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CollectFieldViewModel.class), owner, null, null, extras, composerImpl, 0, 0);
                    dirty &= -57345;
                } else {
                    collectFieldViewModel2 = collectFieldViewModel;
                }
            }
            composerImpl.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-937726783, dirty, -1, "com.dradalin.ui.signup.collectfield.SignUpCollectFieldViewImpl (SignUpCollectFieldView.kt:63)");
            }
            // consume reads the controller from the composition local. This scope is then
            // invalidated whenever a different controller is provided higher up.
            final SessionTaskController sessionTaskController = (SessionTaskController) composerImpl.consume(SessionTaskControllerKt.getLocalSessionTaskController());
            // The state flow is collected only while the lifecycle is at least started. The mask 7
            // keeps the defaults of the three parameters passed as null.
            final State signUpStateValue = FlowExtKt.collectAsStateWithLifecycle(collectFieldViewModel2.getState(), null, null, null, composerImpl, 0, 7);
            // The snackbar host state is created on the first composition only and then reused, so
            // queued messages survive recompositions.
            Object snackbarValue = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (snackbarValue == companion.getEmpty()) {
                snackbarValue = new SnackbarHostState();
                composerImpl.updateRememberedValue(snackbarValue);
            }
            final SnackbarHostState snackbarHostState = (SnackbarHostState) snackbarValue;
            final SignUpState signUpState = signUpCollectField$lambda$5(signUpStateValue);
            // This is true when the view model's slot is marked different (16384), or when it is
            // uncertain and changedInstance reports a new instance. A new view model therefore
            // rebuilds the reset callback, so reset is never called on a stale instance.
            boolean viewModelChanged = (57344 & dirty ^ 24576) > 16384 && composerImpl.changedInstance(collectFieldViewModel2) || (dirty & 24576) == 16384;
            Object resetValue = composerImpl.rememberedValue();
            if (viewModelChanged || resetValue == companion.getEmpty()) {
                final CollectFieldViewModel collectFieldViewModel4 = collectFieldViewModel2;
                resetValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$7$lambda$6(collectFieldViewModel4);
                    }
                };
                composerImpl.updateRememberedValue(resetValue);
            }
            Function0 onReset = (Function0) resetValue;
            // Shifting left by 3 moves onAuthComplete's slot (bits 7–9) to bits 10–12, which is
            // AuthStateEffects's fourth slot; 384 (6 << 6) marks the snackbar state static. Worked
            // example: onAuthComplete different gives 32 << 3 = 256.
            AuthStateEffects.AuthStateEffects(sessionTaskController, signUpState, snackbarHostState, onAuthComplete, onReset, composerImpl, dirty << 3 & 7168 | 384, 0);
            // The field's slot reads 4 only when the field is known to differ. The derived state
            // below is then rebuilt so that it checks the new field.
            boolean fieldChanged = (dirty & 14) == 4;
            Object canSubmitValue = composerImpl.rememberedValue();
            // The derived state is keyed only on the field. If a different controller is provided,
            // the remembered lambda keeps the controller from the pass that created it.
            if (fieldChanged || canSubmitValue == companion.getEmpty()) {
                // Submitting is allowed once the field collected on this step is not empty
                canSubmitValue = SnapshotStateKt.derivedStateOf(new Function0() {
                    @Override
                    public final Object invoke() {
                        return Boolean.valueOf(SignUpCollectFieldViewKt.signUpCollectField$lambda$9$lambda$8(collectField, sessionTaskController));
                    }
                });
                composerImpl.updateRememberedValue(canSubmitValue);
            }
            final State state = (State) canSubmitValue;
            // 126 keeps bits 1–6, the slots of field and helper, which are the helper getters'
            // first two parameters.
            int fieldFlags = dirty & 126;
            String title = collectFieldHelper.getTitle(collectField, composerImpl, fieldFlags);
            String subtitle = collectFieldHelper.getSubtitle(collectField, composerImpl, fieldFlags);
            // The back callback is rebuilt only when a different controller is provided. Otherwise
            // Screen receives the same lambda instance and may skip.
            boolean controllerChanged = composerImpl.changed(sessionTaskController);
            Object backValue = composerImpl.rememberedValue();
            if (controllerChanged || backValue == companion.getEmpty()) {
                backValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$17$lambda$16(sessionTaskController);
                    }
                };
                composerImpl.updateRememberedValue(backValue);
            }
            final CollectFieldViewModel collectFieldViewModel5 = collectFieldViewModel2;
            // The title and subtitle come from the helper for the current field, and the back
            // action calls the controller's navigateBack. Content receives both states, the view
            // model, the controller, the field, the helper and the callback through one remembered
            // lambda.
            AuthScaffolds.Screen(title, modifier2, snackbarHostState, (Function0) backValue, subtitle, false, false, false, null, null, false, null, 0.0f, false, ComposableLambdaKt.rememberComposableLambda(1250324761, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SignUpCollectFieldViewKt.signUpCollectField$lambda$18(collectFieldViewModel5, state, signUpStateValue, sessionTaskController, collectField, collectFieldHelper, onAuthComplete, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerImpl, 54), composerImpl, dirty >> 6 & 112 | 196992, 24576, 16320);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved view model is kept for the restart lambda, so a restart passes the real
            // instance even when it was first obtained as a default.
            collectFieldViewModel3 = collectFieldViewModel5;
        } else {
            composerImpl.skipToGroupEnd();
            collectFieldViewModel3 = collectFieldViewModel;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier5 = modifier2;
            final CollectFieldViewModel collectFieldViewModel6 = collectFieldViewModel3;
            endRestartGroup.updateScope((given0, given1) -> {
                return SignUpCollectFieldViewKt.signUpCollectField$lambda$19(collectField, collectFieldHelper, onAuthComplete, modifier5, collectFieldViewModel6, changed, defaults, (Composer) given0, (Integer) given1);
            });
        }
    }

    /**
     * Reading value inside composition subscribes the caller to later state emissions.
     */
    private static final SignUpState signUpCollectField$lambda$5(State state) {
        return (SignUpState) state.getValue();
    }

    /**
     * Used by AuthStateEffects as its reset action; it only calls reset on the view model captured
     * when the lambda was built.
     */
    private static final Unit signUpCollectField$lambda$7$lambda$6(CollectFieldViewModel collectFieldViewModel) {
        collectFieldViewModel.reset();
        return Unit.INSTANCE;
    }

    /**
     * Decides whether the submit button is enabled: the selected field's text must be longer than
     * zero. Any one non-empty value enables submit only on its own step; for example, a non-empty
     * email on the Password step still gives false. An empty string always gives false.
     */
    private static final boolean signUpCollectField$lambda$9$lambda$8(CollectField collectField, SessionTaskController sessionTaskController) {
        switch (collectField) {
            case Email:
                return sessionTaskController.getEmail().length() > 0;
            case Password:
                return sessionTaskController.getPassword().length() > 0;
            case Phone:
                return sessionTaskController.getPhone().length() > 0;
            case Username:
                return sessionTaskController.getUsername().length() > 0;
            default:
                // Only reachable if CollectField gains a constant with no case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The value is unboxed from Boolean; the derived state always produces a non-null Boolean.
     */
    private static final boolean signUpCollectField$lambda$9(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Used as the scaffold's back action; going back is left entirely to the controller.
     */
    private static final Unit signUpCollectField$lambda$17$lambda$16(SessionTaskController sessionTaskController) {
        sessionTaskController.navigateBack();
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18(final CollectFieldViewModel collectFieldViewModel, final State state, final State state2, final SessionTaskController sessionTaskController, final CollectField collectField, final CollectFieldHelper collectFieldHelper, final Function0 onAuthComplete, Composer composer, int changed) {
        // This lambda runs as the Screen's content; bit 0 forces it to run, and (changed & 3) == 2
        // lets it skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1250324761, changed, -1, "com.dradalin.ui.signup.collectfield.SignUpCollectFieldViewImpl.<anonymous> (SignUpCollectFieldView.kt:91)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The column spans the full width and centres its children horizontally, with the
            // spacing from Dimens between them.
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = Dimens.getSpacing();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(spacing, alignment.getCenterVertically()), alignment.getCenterHorizontally(), composer, 48);
            // The composite key hash identifies this position in the composition; it is stored on
            // the layout node, for example for saved state.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // An inline Column layout: on the first composition a new layout node is created from
            // the factory; after that the existing node is reused. The Updater calls push the
            // measure policy, locals, key hash and modifier onto it, and set only writes when a
            // value differs.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.create(composer);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.init(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(updater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The submit callback captures both states, the controller, the view model and the
            // field. It is rebuilt whenever any of them changes, so it never reads an old view
            // model or field.
            boolean submitChanged = composer.changed(state) | composer.changed(state2) | composer.changed(sessionTaskController) | composer.changedInstance(collectFieldViewModel) | composer.changed(collectField.ordinal());
            Object submitValue = composer.rememberedValue();
            if (submitChanged || submitValue == Composer.Companion.getEmpty()) {
                Function0 submit = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$18$lambda$15$lambda$14(sessionTaskController, collectFieldViewModel, collectField, state, state2);
                    }
                };
                composer.updateRememberedValue(submit);
                submitValue = submit;
            }
            Function0 onSubmit = (Function0) submitValue;
            // Each value is read from the controller on every pass of this lambda, and the
            // matching setter lambda is remembered and keyed only on the controller.
            String email = sessionTaskController.getEmail();
            boolean emailChanged = composer.changed(sessionTaskController);
            Object emailValue = composer.rememberedValue();
            if (emailChanged || emailValue == Composer.Companion.getEmpty()) {
                emailValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$9(sessionTaskController, (String) obj);
                    }
                };
                composer.updateRememberedValue(emailValue);
            }
            Function1 onEmailChange = (Function1) emailValue;
            String password = sessionTaskController.getPassword();
            boolean passwordChanged = composer.changed(sessionTaskController);
            Object passwordValue = composer.rememberedValue();
            if (passwordChanged || passwordValue == Composer.Companion.getEmpty()) {
                passwordValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$10(sessionTaskController, (String) obj);
                    }
                };
                composer.updateRememberedValue(passwordValue);
            }
            Function1 onPasswordChange = (Function1) passwordValue;
            String phone = sessionTaskController.getPhone();
            boolean phoneChanged = composer.changed(sessionTaskController);
            Object phoneValue = composer.rememberedValue();
            if (phoneChanged || phoneValue == Composer.Companion.getEmpty()) {
                phoneValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$11(sessionTaskController, (String) obj);
                    }
                };
                composer.updateRememberedValue(phoneValue);
            }
            Function1 onPhoneChange = (Function1) phoneValue;
            String username = sessionTaskController.getUsername();
            boolean usernameChanged = composer.changed(sessionTaskController);
            Object usernameValue = composer.rememberedValue();
            if (usernameChanged || usernameValue == Composer.Companion.getEmpty()) {
                usernameValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return SignUpCollectFieldViewKt.signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$12(sessionTaskController, (String) obj);
                    }
                };
                composer.updateRememberedValue(usernameValue);
            }
            // All four values and setters are passed, but InputField shows only the one that
            // matches the field. Submitting from the keyboard calls the same onSubmit as the
            // button.
            signUpCollectField$InputField(collectField, collectFieldHelper, email, onEmailChange, password, onPasswordChange, phone, onPhoneChange, username, (Function1) usernameValue, onSubmit, composer, 0, 0);
            // The button gets the canSubmit value and whether the state is Loading, both read
            // here, so the lambda re-runs when either state changes. It uses the same onSubmit as
            // the keyboard action.
            ButtonKt.Button(StringResources_androidKt.stringResource(Strings.submit, composer, 0), onSubmit, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), signUpCollectField$lambda$9(state), signUpCollectField$lambda$5(state2) instanceof SignUpState.Loading, null, null, ButtonConfigs.Companion.create(null, null, Drawables.submitIcon, null, composer, 24576, 11), null, composer, ButtonConfig.$stable << 21 | 384, 352);
            // The secondary text button is added only when the helper reports one for this field.
            // The two branches use different replace-group keys so the composer does not mix up
            // their slots when this flips.
            if (collectFieldHelper.hasSecondaryAction(collectField)) {
                composer.startReplaceGroup(275434278);
                String secondaryLabel = StringResources_androidKt.stringResource(Strings.secondaryAction, composer, 0);
                // The secondary action is keyed on the controller and onAuthComplete, the two
                // values it captures.
                boolean secondaryChanged = composer.changed(sessionTaskController) | composer.changed(onAuthComplete);
                Object secondaryValue = composer.rememberedValue();
                if (secondaryChanged || secondaryValue == Composer.Companion.getEmpty()) {
                    secondaryValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SignUpCollectFieldViewKt.signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$13(sessionTaskController, onAuthComplete);
                        }
                    };
                    composer.updateRememberedValue(secondaryValue);
                }
                TextButtonKt.TextButton(secondaryLabel, null, null, null, false, 0L, null, (Function0) secondaryValue, composer, 0, 126);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure the same whether the secondary action
                // is shown or not.
                composer.startReplaceGroup(275704319);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18$lambda$15$lambda$14(SessionTaskController sessionTaskController, CollectFieldViewModel collectFieldViewModel, CollectField collectField, State state, State state2) {
        // The same checks as the button's enabled and loading inputs are repeated here, because
        // keyboard "Go" calls onSubmit directly. With an empty field, or while a request is
        // Loading, nothing is sent.
        if (signUpCollectField$lambda$9(state) && !(signUpCollectField$lambda$5(state2) instanceof SignUpState.Loading)) {
            String email = sessionTaskController.getEmail();
            String password = sessionTaskController.getPassword();
            String phone = sessionTaskController.getPhone();
            // All four values are sent whatever the field is, along with the field, and the view
            // model decides which ones to use for this step.
            collectFieldViewModel.collectSignUpFields(collectField, email, password, sessionTaskController.getUsername(), phone);
        }
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$10(SessionTaskController sessionTaskController, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        sessionTaskController.setPassword(it);
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$11(SessionTaskController sessionTaskController, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        sessionTaskController.setPhone(it);
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$12(SessionTaskController sessionTaskController, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        sessionTaskController.setUsername(it);
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$13(SessionTaskController sessionTaskController, Function0 onAuthComplete) {
        // The sign-up data comes from the server client's configuration. checkNotNull throws a
        // NullPointerException when it is absent, so the secondary action only works when that
        // data is set.
        SignUpData signUpData = ServerConfig.INSTANCE.getClient().getSignUp();
        Intrinsics.checkNotNull(signUpData);
        // In the mask 2, bit 1 marks the second parameter as left out, so its default replaces the
        // null passed. onAuthComplete is passed on so the controller can report completion.
        SessionTaskController.handleSignUp$default(sessionTaskController, signUpData, null, onAuthComplete, 2, null);
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$18$lambda$17$lambda$16$lambda$9(SessionTaskController sessionTaskController, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        sessionTaskController.setEmail(it);
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$lambda$19(CollectField collectField, CollectFieldHelper collectFieldHelper, Function0 onAuthComplete, Modifier modifier, CollectFieldViewModel collectFieldViewModel, int changed, int defaults, Composer composer, int ignoredChanged) {
        // Same forced-restart pattern as the outer function. The resolved view model and modifier
        // are passed, and the defaults mask keeps bit 16, which is ignored on a forced restart
        // because the stored defaults group is skipped.
        signUpCollectField(collectField, collectFieldHelper, onAuthComplete, modifier, collectFieldViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * changed holds ten 3-bit slots: field, helper, email, onEmailChange, password,
     * onPasswordChange, phone, onPhoneChange, username and onUsernameChange, from bit 1 up. The
     * eleventh parameter, onSubmit, is in bits 1–3 of changed1.
     */
    private static final void signUpCollectField$InputField(final CollectField collectField, final CollectFieldHelper collectFieldHelper, final String email, final Function1 onEmailChange, final String password, final Function1 onPasswordChange, final String phone, final Function1 onPhoneChange, final String username, final Function1 onUsernameChange, final Function0 onSubmit, Composer composer, final int changed, final int changed1) {
        int dirty = changed;
        int dirty1;
        Composer composerImpl = composer.startRestartGroup(-187349001);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(collectField.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(collectFieldHelper) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(email) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onEmailChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(password) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onPasswordChange) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.changed(phone) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onPhoneChange) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.changed(username) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.changedInstance(onUsernameChange) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            // onSubmit is compared by instance, so each new submit lambda from the parent marks it
            // different.
            dirty1 = changed1 | (composerImpl.changedInstance(onSubmit) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 306783378 is 2 times the sum of 8 to the powers 0–9, the lowest slot bit of all ten
        // parameters in changed. It is skipped only when all eleven parameters are same or static
        // and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 306783379) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-187349001, dirty, dirty1, "com.dradalin.ui.signup.collectfield.InputField (SignUpCollectFieldView.kt:158)");
            }
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            // This column stacks its single child from the top-left; it has no spacing of its own.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl, 0));
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            if (composerImpl.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Composer updater = Updater.create(composerImpl);
            Updater.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(updater, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(updater, materialized, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Only the branch for the current field is composed. Each branch has its own
            // replace-group key, so switching the field swaps the content instead of reusing the
            // old field's slots.
            switch (collectField) {
                case Email:
                    composerImpl.startReplaceGroup(960057053);
                    // 126 passes on the field and helper slots (bits 1–6), matching getLabel's
                    // first two parameters.
                    String emailLabel = collectFieldHelper.getLabel(collectField, composerImpl, dirty & 126);
                    ContentType emailContentType = ContentType.Companion.getEmailAddress();
                    // The email keyboard type and a "Go" action are set. In the mask 115, the
                    // parameters at indexes 2 and 3 (values 4 and 8) are clear, so only these two
                    // override their defaults.
                    KeyboardOptions emailKeyboardOptions = new KeyboardOptions(0, null, KeyboardType.Companion.getEmail(), ImeAction.Companion.getGo(), null, null, null, 115, null);
                    // dirty1 & 14 == 4 means onSubmit differs. The Go action is then rebuilt so
                    // that it calls the new callback.
                    boolean emailSubmitChanged = (dirty1 & 14) == 4;
                    Object emailAction = composerImpl.rememberedValue();
                    if (emailSubmitChanged || emailAction == Composer.Companion.getEmpty()) {
                        emailAction = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return SignUpCollectFieldViewKt.signUpCollectField$InputField$lambda$21$lambda$20(onSubmit, (KeyboardActionScope) obj);
                            }
                        };
                        composerImpl.updateRememberedValue(emailAction);
                    }
                    // Shifting right by 6 moves email and onEmailChange (bits 7–12) down to bits
                    // 1–6, InputTextField's first two slots. Worked example: email different and
                    // onEmailChange same gives 256 + 1024 = 1280, and 1280 >> 6 = 20.
                    InputTextFieldKt.InputTextField(email, onEmailChange, null, null, null, null, emailLabel, null, null, false, false, 0, emailContentType, null, emailKeyboardOptions.real, new KeyboardActions(null, (Function1) emailAction, null, null, null, null, 61, null).real, null, composerImpl, dirty >> 6 & 126, 24576, 77756);
                    composerImpl.endReplaceGroup();
                    break;
                case Password:
                    composerImpl.startReplaceGroup(960499330);
                    String passwordLabel = collectFieldHelper.getLabel(collectField, composerImpl, dirty & 126);
                    ContentType passwordContentType = ContentType.Companion.getPassword();
                    // In the mask 1, the first parameter is left out, so the transformation uses
                    // its default masking character.
                    PasswordVisualTransformation passwordTransformation = new PasswordVisualTransformation('\0', 1, null);
                    // In the mask 113, the parameters at indexes 1, 2 and 3 are supplied: FALSE,
                    // the password keyboard type and the "Go" action.
                    KeyboardOptions passwordKeyboardOptions = new KeyboardOptions(0, Boolean.FALSE, KeyboardType.Companion.getPassword(), ImeAction.Companion.getGo(), null, null, null, 113, null);
                    boolean passwordSubmitChanged = (dirty1 & 14) == 4;
                    Object passwordAction = composerImpl.rememberedValue();
                    if (passwordSubmitChanged || passwordAction == Composer.Companion.getEmpty()) {
                        passwordAction = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return SignUpCollectFieldViewKt.signUpCollectField$InputField$lambda$23$lambda$22(onSubmit, (KeyboardActionScope) obj);
                            }
                        };
                        composerImpl.updateRememberedValue(passwordAction);
                    }
                    // Shifting right by 12 moves password and onPasswordChange (bits 13–18) to
                    // bits 1–6. The password transformation is passed, so the typed text is shown
                    // masked.
                    InputTextFieldKt.InputTextField(password, onPasswordChange, null, null, null, null, passwordLabel, null, null, false, false, 0, passwordContentType, passwordTransformation, passwordKeyboardOptions.real, new KeyboardActions(null, (Function1) passwordAction, null, null, null, null, 61, null).real, null, composerImpl, dirty >> 12 & 126, 0, 69564);
                    composerImpl.endReplaceGroup();
                    break;
                case Phone:
                    composerImpl.startReplaceGroup(961076953);
                    // The phone input gets the "Go" action directly, and no label or content type
                    // is passed.
                    int phoneImeAction = ImeAction.Companion.getGo();
                    boolean phoneSubmitChanged = (dirty1 & 14) == 4;
                    Object phoneAction = composerImpl.rememberedValue();
                    if (phoneSubmitChanged || phoneAction == Composer.Companion.getEmpty()) {
                        phoneAction = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return SignUpCollectFieldViewKt.signUpCollectField$InputField$lambda$25$lambda$24(onSubmit, (KeyboardActionScope) obj);
                            }
                        };
                        composerImpl.updateRememberedValue(phoneAction);
                    }
                    KeyboardActions phoneKeyboardActions = new KeyboardActions(null, (Function1) phoneAction, null, null, null, null, 61, null);
                    // Shifting right by 18 brings phone (bits 19–21) to bits 1–3 and onPhoneChange
                    // (bits 22–24) to bits 4–6. The masks 14 and 112 then keep each slot for
                    // PhoneInput.
                    int phoneFlags = dirty >> 18;
                    PhoneInputKt.PhoneInput(phone, onPhoneChange, null, null, phoneImeAction, phoneKeyboardActions.real, false, null, composerImpl, phoneFlags & 14 | 24576 | phoneFlags & 112, 204);
                    composerImpl.endReplaceGroup();
                    break;
                case Username:
                    composerImpl.startReplaceGroup(961332362);
                    String usernameLabel = collectFieldHelper.getLabel(collectField, composerImpl, dirty & 126);
                    ContentType usernameContentType = ContentType.Companion.getUsername();
                    // 0 is passed for the keyboard type while the mask 119 keeps it at its
                    // default, so only the "Go" action at index 3 overrides.
                    KeyboardOptions usernameKeyboardOptions = new KeyboardOptions(0, null, 0, ImeAction.Companion.getGo(), null, null, null, 119, null);
                    boolean usernameSubmitChanged = (dirty1 & 14) == 4;
                    Object usernameAction = composerImpl.rememberedValue();
                    if (usernameSubmitChanged || usernameAction == Composer.Companion.getEmpty()) {
                        usernameAction = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return SignUpCollectFieldViewKt.signUpCollectField$InputField$lambda$27$lambda$26(onSubmit, (KeyboardActionScope) obj);
                            }
                        };
                        composerImpl.updateRememberedValue(usernameAction);
                    }
                    // Shifting right by 24 moves username and onUsernameChange (bits 25–30) to
                    // bits 1–6.
                    InputTextFieldKt.InputTextField(username, onUsernameChange, null, null, null, null, usernameLabel, null, null, false, false, 0, usernameContentType, null, usernameKeyboardOptions.real, new KeyboardActions(null, (Function1) usernameAction, null, null, null, null, 61, null).real, null, composerImpl, dirty >> 24 & 126, 24576, 77756);
                    composerImpl.endReplaceGroup();
                    break;
                default:
                    // The group is opened and closed before throwing so that it is balanced on
                    // this path, which only an unhandled CollectField constant can reach.
                    composerImpl.startReplaceGroup(-1354504041);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            composerImpl.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((given0, given1) -> {
                return SignUpCollectFieldViewKt.signUpCollectField$InputField$lambda$29(collectField, collectFieldHelper, email, onEmailChange, password, onPasswordChange, phone, onPhoneChange, username, onUsernameChange, onSubmit, changed, changed1, (Composer) given0, (Integer) given1);
            });
        }
    }

    /**
     * This keyboard action for the email branch ignores its scope and calls onSubmit, so pressing
     * "Go" goes through the same checks as the submit button.
     */
    private static final Unit signUpCollectField$InputField$lambda$21$lambda$20(Function0 onSubmit, KeyboardActionScope $this$KeyboardActions) {
        Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$KeyboardActions");
        onSubmit.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as the email action, for the password field's "Go" key.
     */
    private static final Unit signUpCollectField$InputField$lambda$23$lambda$22(Function0 onSubmit, KeyboardActionScope $this$KeyboardActions) {
        Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$KeyboardActions");
        onSubmit.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as the email action, for the phone input's "Go" key.
     */
    private static final Unit signUpCollectField$InputField$lambda$25$lambda$24(Function0 onSubmit, KeyboardActionScope $this$KeyboardActions) {
        Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$KeyboardActions");
        onSubmit.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as the email action, for the username field's "Go" key.
     */
    private static final Unit signUpCollectField$InputField$lambda$27$lambda$26(Function0 onSubmit, KeyboardActionScope $this$KeyboardActions) {
        Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$KeyboardActions");
        onSubmit.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit signUpCollectField$InputField$lambda$29(CollectField collectField, CollectFieldHelper collectFieldHelper, String email, Function1 onEmailChange, String password, Function1 onPasswordChange, String phone, Function1 onPhoneChange, String username, Function1 onUsernameChange, Function0 onSubmit, int changed, int changed1, Composer composer, int ignoredChanged) {
        // Only changed gets the force bit; changed1 is passed through updateChangedFlags alone,
        // since bit 0 of the first word is enough to force the restart.
        signUpCollectField$InputField(collectField, collectFieldHelper, email, onEmailChange, password, onPasswordChange, phone, onPhoneChange, username, onUsernameChange, onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
