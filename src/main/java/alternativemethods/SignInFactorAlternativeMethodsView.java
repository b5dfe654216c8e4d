/*
 * Shows the screen that offers other ways to finish a sign-in: social provider buttons with a
 * divider when any providers apply, followed by a list of alternative factors. The public
 * composable resolves its defaults, wraps everything in ThemeWrapper and passes freshly computed
 * provider and factor lists to the private implementation. That implementation gets its
 * AlternativeMethodsViewModel from the composition's store owner. It feeds the view model's state,
 * onAuthComplete and a reset callback to AuthStateEffects.observe, then renders an AuthScaffolds
 * scaffold. Provider clicks start a sign-in on the view model, and factor clicks navigate through
 * the SessionTaskController to the first- or second-factor screen. Each composable tracks
 * parameter changes in a dirty mask and registers a lambda that reruns it with the same defaults.
 */
package alternativemethods;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.auth.AuthModes;
import app.auth.AuthStateEffects;
import app.auth.SessionTaskController;
import app.auth.SignInFactorOne;
import app.auth.SignInFactorTwo;
import app.auth.SignUpState;

import app.authui.FactorDescriber;

import config.OAuthProviderLists;
import config.ServerConfig;

import divider.TextDivider;

import factor.FactorInfo;

import factorlist.FactorList;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.collections.immutable.ExtensionsKt;

import locals.AuthLocals;

import clerk.oauth.OAuthProvider;

import resources.StringIds;

import scaffold.AuthScaffolds;

import signin.strategy.AuthType;
import signin.strategy.SignInSteps;

import social.SocialButtons;

import spacing.Spacers;

import t1.Me_2;

import theme.AuthTheme;

import theming.ThemeWrapper;

public abstract class SignInFactorAlternativeMethodsView {
  /**
   * Entry composable. In defaults, bit 2 selects the default modifier, 4 makes isPhone false and 8
   * makes the theme null; currentFactor and onAuthComplete must always be given. changed packs
   * three bits per parameter in call order, starting at bit 1: currentFactor bits 1-3, modifier
   * 4-6, isPhone 7-9, theme 10-12, onAuthComplete 13-15. Within a slot the lowest bit means the
   * same, the middle bit changed and the top bit, where tested, compare by instance; bit 0 forces
   * the body to run.
   */
  public static final void SignInFactorAlternativeMethodsView(
      FactorInfo currentFactor,
      Modifier modifier,
      boolean isPhone,
      AuthTheme theme,
      kotlin.jvm.functions.Function0 onAuthComplete,
      Composer composer,
      int changed,
      int defaults) {
    // theme2 carries the theme the body actually used, so the recompose lambda receives null once
    // the default has applied.
    AuthTheme theme2 = theme;
    // Each group of bits in dirty records whether a parameter changed since the last composition.
    int dirty = changed;
    // The group key is fixed; endRestartGroup below closes this group on both the run path and the
    // skip path.
    Composer restartComposer = composer.startRestartGroup(-927096289);
    // Only a slot the caller left at zero is compared here; a slot the caller already decided is
    // trusted and costs no composer lookup.
    if ((changed & 6) == 0) {
      // Bit 8 of changed makes this parameter compare by instance. The result sets bit 2 (4) when
      // changed and bit 1 (2) when the same.
      dirty = (((changed & 8) == 0 ? restartComposer.changed(currentFactor) : restartComposer.changedInstance(currentFactor)) ? 4 : 2) | changed;
    }
    // The default bits are kept in locals because they are tested twice: once to mark dirty, and
    // again after shouldExecute to apply the default value.
    int modifierDefault = defaults & 2;
    Modifier modifier2 = modifier;
    if (modifierDefault != 0) {
      // A defaulted parameter gets both bits of its slot set (48 here), so it never counts as
      // changed.
      dirty |= 48;
    } else if ((changed & 48) == 0) {
      dirty |= restartComposer.changed(modifier) ? 32 : 16;
    }
    int phoneDefault = defaults & 4;
    if (phoneDefault != 0) {
      dirty |= 384;
    } else if ((changed & 384) == 0) {
      dirty |= restartComposer.changed(isPhone) ? 256 : 128;
    }
    int themeDefault = defaults & 8;
    if (themeDefault != 0) {
      dirty |= 3072;
    } else if ((changed & 3072) == 0) {
      boolean themeChanged;
      if ((changed & 4096) == 0) {
        themeChanged = restartComposer.changed(theme);
      } else {
        themeChanged = restartComposer.changedInstance(theme);
      }
      dirty |= themeChanged ? 2048 : 1024;
    }
    // onAuthComplete has no default bit and is always checked unless the caller already decided
    // its slot.
    if ((changed & 24576) == 0) {
      dirty |= restartComposer.changedInstance(onAuthComplete) ? 16384 : 8192;
    }
    // 9362 is the all-"same" pattern for the five parameters. Any slot reading changed or
    // undecided, or bit 0 of dirty, makes the body run.
    if (restartComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
      // Defaults are applied only when the body runs. On a skip the caller's raw values remain,
      // but the recompose lambda passes defaults along too, so the defaults are applied again on
      // the next run.
      if (modifierDefault != 0) {
        modifier2 = Modifier.Companion;
      }
      if (phoneDefault != 0) {
        isPhone = false;
      }
      if (themeDefault != 0) {
        // With no theme given, wrap receives null.
        theme2 = null;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-927096289, dirty, -1, "com.dradalin.ui.signin.alternativemethods.SignInFactorAlternativeMethodsView (SignInFactorAlternativeMethodsView.kt:57)");
      }
      // Effectively final copies for the content lambda, since Java requires captured locals to be
      // effectively final.
      boolean isPhone2 = isPhone;
      Modifier modifier3 = modifier2;
      // ThemeWrapper gets the remembered content lambda and a flags word built from dirty. dirty
      // >> 9 & 14 moves theme's slot (bits 10-12) to its first slot (bits 1-3), so a changed
      // theme, 2048, arrives as 4. 48 fills the lambda's slot with both bits, so that slot never
      // counts as changed.
      ThemeWrapper.wrap(theme2, ComposableLambdaKt.rememberComposableLambda(1925265216, true,
          (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> alternativeMethodsContent(isPhone2,
              currentFactor, onAuthComplete, modifier3, innerComposer, innerChanged),
          restartComposer, 54), restartComposer, dirty >> 9 & 14 | (AuthTheme.$stable | 48));
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
    }
    // These copies are what the recompose lambda captures: the resolved defaults when the body
    // ran, and the caller's arguments when it was skipped.
    AuthTheme theme3 = theme2;
    Modifier modifier4 = modifier2;
    boolean isPhone3 = isPhone;
    // The recompose lambda reruns with the resolved modifier, isPhone and theme. It keeps the
    // caller's original changed and defaults.
    ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
    // endRestartGroup returns null when the group read no observable state, and in that case no
    // recompose lambda is registered.
    if (scopeUpdateScope != null) {
      scopeUpdateScope.updateScope((innerComposer, innerChanged) -> updateSignInFactorAlternativeMethodsView(currentFactor,
          modifier4, isPhone3, theme3, onAuthComplete, changed, defaults, innerComposer, innerChanged));
    }
  }

  /**
   * Body of the themed content. It reads the social providers and the client's current sign-in
   * from ServerConfig on every run, then hands immutable lists of both to the implementation.
   * isPhone decides what is listed here and, later in selectFactor, where a chosen factor leads.
   */
  private static final Unit alternativeMethodsContent(boolean isPhone,
                                                      FactorInfo currentFactor,
                                                      kotlin.jvm.functions.Function0 onAuthComplete,
                                                      Modifier modifier,
                                                      Composer composer, int changed) {
    // changed here belongs to the lambda call; a low pair equal to 2 means unchanged and not
    // forced, which is the only case that skips.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1925265216, changed, -1,
            "com.dradalin.ui.signin.alternativemethods.SignInFactorAlternativeMethodsView.<anonymous> (SignInFactorAlternativeMethodsView.kt:59)");
      }
      // The phone path never offers social providers. The email path lists only the providers
      // enabled in the server config.
      List providers = isPhone ? CollectionsKt.emptyList() : OAuthProviderLists.enabled(ServerConfig.INSTANCE.getSocialProviders());
      // factors stays null unless a sign-in exists; both branches read the sign-in from the same
      // client.
      List factors = null;
      // Phone sign-in lists second-factor alternatives, and all other sign-in lists first-factor
      // alternatives. selectFactor keeps the same split when navigating.
      if (isPhone) {
        AuthType signIn = ServerConfig.INSTANCE.getClient().getSignIn();
        if (signIn != null) {
          factors = SignInSteps.secondFactorAlternatives(signIn, currentFactor);
        }
      } else {
        AuthType signIn = ServerConfig.INSTANCE.getClient().getSignIn();
        if (signIn != null) {
          factors = SignInSteps.firstFactorAlternatives(signIn, currentFactor);
        }
      }
      // With no sign-in in progress, factors stays null and becomes an empty list.
      kotlinx.collections.immutable.ImmutableList factorsList = ExtensionsKt.toImmutableList(factors == null ? CollectionsKt.emptyList() : factors);
      // Defaults value 80 (16 | 64) makes the describer and the view model be created inside, so
      // the null arguments are placeholders.
      SignInFactorAlternativeMethodsViewImpl(ExtensionsKt.toImmutableList(providers), factorsList, onAuthComplete, modifier, null, isPhone, null, composer,
          OAuthProvider.$stable | FactorInfo.$stable << 3, 80);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Recompose entry for the public composable. It reruns with the captured values and the caller's
   * original defaults, passing changed with bit 0 set through updateChangedFlags so that the body
   * runs.
   */
  private static final Unit updateSignInFactorAlternativeMethodsView(FactorInfo currentFactor,
                                                                     Modifier modifier,
                                                                     boolean isPhone,
                                                                     AuthTheme theme,
                                                                     kotlin.jvm.functions.Function0 onAuthComplete,
                                                                     int changed,
                                                                     int defaults,
                                                                     Composer composer,
                                                                     int unused) {
    SignInFactorAlternativeMethodsView(currentFactor, modifier, isPhone, theme, onAuthComplete, composer,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Implementation. In defaults, bit 8 selects the default modifier, 16 a new FactorDescriber, 32
   * isPhone false and 64 the view model from the store owner. changed uses three bits per slot:
   * providers 1-3, factors 4-6, onAuthComplete 7-9, modifier 10-12, describer 13-15, isPhone
   * 16-18, viewModel 19-21. After resolving defaults, the body collects the view-model state,
   * remembers the host state and callbacks in a fixed order, and renders the scaffold whose
   * content is scaffoldContent.
   */
  private static final void SignInFactorAlternativeMethodsViewImpl(kotlinx.collections.immutable.ImmutableList providers,
                                                                   kotlinx.collections.immutable.ImmutableList factors,
                                                                   kotlin.jvm.functions.Function0 onAuthComplete,
                                                                   Modifier modifier,
                                                                   FactorDescriber describer,
                                                                   boolean isPhone,
                                                                   AlternativeMethodsViewModel viewModel,
                                                                   Composer composer,
                                                                   int changed,
                                                                   int defaults) {
    // Resolved copies of the two defaultable objects; they replace the parameters only in the
    // defaults branch.
    FactorDescriber describer2 = describer;
    AlternativeMethodsViewModel viewModel2 = viewModel;
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(64138701);
    // Each slot check follows the entry's pattern: a slot the caller decided is kept, and a zero
    // slot is compared with the value stored from the previous run.
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? restartComposer.changed(providers) : restartComposer.changedInstance(providers)) ? 4 : 2) | changed;
    }
    if ((changed & 48) == 0) {
      boolean activeChanged;
      if ((changed & 64) == 0) {
        activeChanged = restartComposer.changed(factors);
      } else {
        activeChanged = restartComposer.changedInstance(factors);
      }
      dirty |= activeChanged ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= restartComposer.changedInstance(onAuthComplete) ? 256 : 128;
    }
    int modifierDefault = defaults & 8;
    Modifier modifier2 = modifier;
    if (modifierDefault != 0) {
      dirty |= 3072;
    } else if ((changed & 3072) == 0) {
      dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      // A defaulted describer is first marked as 8192 and then cleared once the default is built.
      dirty |= (defaults & 16) == 0 && ((32768 & changed) == 0 ? restartComposer.changed(describer) : restartComposer.changedInstance(describer)) ? 16384 : 8192;
    }
    int phoneDefault = defaults & 32;
    if (phoneDefault != 0) {
      dirty |= 196608;
    } else if ((196608 & changed) == 0) {
      dirty |= restartComposer.changed(isPhone) ? 131072 : 65536;
    }
    if ((changed & 1572864) == 0) {
      // A defaulted view model is marked 524288, the same pattern, until the defaults branch
      // clears its slot.
      dirty |= (defaults & 64) == 0 && ((2097152 & changed) == 0 ? restartComposer.changed(viewModel) : restartComposer.changedInstance(viewModel)) ? 1048576 : 524288;
    }
    // 599186 is the "same" code (binary 01 per 3-bit slot) for all seven parameters with bit 0
    // clear. The body is skipped only when every parameter reads as unchanged and no forced run is
    // flagged.
    if (restartComposer.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
      // startDefaults and endDefaults enclose the default evaluation, so the composer can report
      // through getDefaultsInvalid whether the values made here may be reused.
      restartComposer.startDefaults();
      // On a forced rerun with valid defaults, defaults are not rebuilt. The values captured by the
      // recompose lambda are reused. The describer and view model slots are still cleared, so
      // those objects count as undecided.
      if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
        // Skips the rest of the defaults group, so the store-owner lookup and the view-model call
        // inside it are not repeated.
        restartComposer.skipToGroupEnd();
        if ((defaults & 16) != 0) {
          // Slot 4 (bits 13-15) is cleared because the describer may be a freshly made default. No
          // caller-supplied change state applies to it.
          dirty &= ~0xe000;
        }
        // The view model slot is cleared the same way, so dirty ends up identical whether the
        // defaults were rebuilt or skipped.
        dirty = (defaults & 64) != 0 ? dirty & ~0x380000 : dirty;
      } else {
        if (modifierDefault != 0) {
          modifier2 = Modifier.Companion;
        }
        if ((defaults & 16) != 0) {
          describer2 = new FactorDescriber();
          // A new FactorDescriber has no prior value to compare with, so its slot is reset to
          // undecided.
          dirty &= ~0xe000;
        }
        if (phoneDefault != 0) {
          isPhone = false;
        }
        if ((defaults & 64) != 0) {
          // The default view model needs a ViewModelStoreOwner from the composition. Without one
          // the screen cannot be shown and an exception is thrown.
          ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
          if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
          }
          // Owners without a default factory get empty creation extras.
          CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
              ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
              : CreationExtras.Empty.INSTANCE;
          // viewModel returns the instance already kept in the owner's store for this class and
          // creates one only when none exists, so reruns get the same view model.
          viewModel2 = (AlternativeMethodsViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AlternativeMethodsViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
          // The view model comes from the store owner rather than the caller, so its slot (bits
          // 19-21) is reset to undecided.
          dirty &= ~0x380000;
        }
      }
      restartComposer.endDefaults();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(64138701, dirty, -1, "com.dradalin.ui.signin.alternativemethods.SignInFactorAlternativeMethodsViewImpl (SignInFactorAlternativeMethodsView.kt:94)");
      }
      // The trailing 7 leaves the lifecycle owner, minimum state and context at their defaults.
      // Collection therefore follows the composition's lifecycle owner and pauses below the
      // started state.
      State state = FlowExtKt.collectAsStateWithLifecycle(viewModel2.getState(), (LifecycleOwner) null, null, null, restartComposer, 0, 7);
      // Both values are composition locals; reading them here makes this body recompose when a
      // provider supplies a different value.
      SessionTaskController sessionTaskController = (SessionTaskController) restartComposer.consume(AuthLocals.getLocalController());
      Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // rememberedValue returns Empty only the first time this slot is reached. Remembered slots
      // are matched by position, so the order host state, reset callback, back callback must stay
      // the same on every run.
      Object remembered = restartComposer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      // The Me_2 host state is created on first composition and then kept for the screen's
      // lifetime.
      if (remembered == companion.getEmpty()) {
        remembered = new Me_2();
        restartComposer.updateRememberedValue(remembered);
      }
      Me_2 hostState = (Me_2) remembered;
      // Reading the collected state here ties this body to every state emission. The value is
      // collected only while the lifecycle allows.
      SignUpState signUpState = currentState(state);
      // Decides whether the reset callback must be rebuilt. The view model's dirty slot is bits
      // 19-21. The first test does a changedInstance check only when the slot was left undecided,
      // with or without the stability bit. The second test catches a slot the caller already
      // marked as different (0x100000).
      boolean viewModelChanged = (0x380000 & dirty ^ 0x180000) > 1048576 && restartComposer.changedInstance(viewModel2) || (dirty & 0x180000) == 1048576;
      // For example, a view model from the defaults has slot 0, and 0 ^ 0x180000 is 0x180000,
      // above 1048576, so changedInstance decides. A caller's same mark 0x80000 gives exactly
      // 1048576, so no check is made. Only a changed mark of 0x100000 then rebuilds the callback.
      Object resetCallback = restartComposer.rememberedValue();
      // When the view model is the same, the remembered reset callback is reused, so observe
      // receives the identical lambda.
      if (viewModelChanged || resetCallback == companion.getEmpty()) {
        AlternativeMethodsViewModel currentViewModel = viewModel2;
        resetCallback = (kotlin.jvm.functions.Function0) () -> resetAuthState(currentViewModel);
        restartComposer.updateRememberedValue(resetCallback);
      }
      kotlin.jvm.functions.Function0 onReset = (kotlin.jvm.functions.Function0) resetCallback;
      // Moves the onAuthComplete slot (bits 7-9) to observe's fourth slot (bits 10-12). For
      // example, 256 becomes 2048. 384 marks hostState as static.
      AuthStateEffects.observe(sessionTaskController, signUpState, hostState, onAuthComplete, onReset, restartComposer, dirty << 3 & 7168 | 384, 0);
      // stringResource reads the current configuration, so the title and subtitle follow a locale
      // change on recomposition.
      String title = StringResources_androidKt.stringResource(StringIds.titleAlternativeMethods, restartComposer, 0);
      String subtitle = StringResources_androidKt.stringResource(StringIds.subtitleAlternativeMethods, restartComposer, 0);
      // onBack is rebuilt only when the session controller changes, so it always targets the
      // current controller.
      boolean controllerChanged = restartComposer.changed(sessionTaskController);
      Object backCallback = restartComposer.rememberedValue();
      if (controllerChanged || backCallback == companion.getEmpty()) {
        backCallback = (kotlin.jvm.functions.Function0) () -> navigateBack(sessionTaskController);
        restartComposer.updateRememberedValue(backCallback);
      }
      kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backCallback;
      AlternativeMethodsViewModel currentViewModel = viewModel2;
      FactorDescriber factorDescriber = describer2;
      boolean isPhone2 = isPhone;
      // The flags word dirty >> 6 & 112 moves modifier's slot (bits 10-12) to the scaffold's
      // second slot (bits 4-6), so a changed modifier, 2048, arrives as 32. The content lambda
      // captures the resolved describer, isPhone and view model, so the list always uses the
      // values chosen above.
      AuthScaffolds.render(title, modifier2, hostState.getReal(), onBack, subtitle, false, false, false, null, null, false, null, 0.0F, false,
          ComposableLambdaKt.rememberComposableLambda(687842933, true,
              (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> scaffoldContent(providers, currentViewModel,
                  sessionTaskController, factors, factorDescriber, context, isPhone2, innerComposer, innerChanged),
              restartComposer, 54),
          restartComposer, dirty >> 6 & 112, 24576, 16352);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
    }
    // The recompose lambda passes the values resolved here together with the caller's original
    // changed and defaults.
    ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
    if (scopeUpdateScope != null) {
      Modifier modifier3 = modifier2;
      FactorDescriber describer3 = describer2;
      boolean isPhone3 = isPhone;
      AlternativeMethodsViewModel viewModel3 = viewModel2;
      scopeUpdateScope.updateScope((innerComposer, innerChanged) -> updateSignInFactorAlternativeMethodsViewImpl(providers, factors, onAuthComplete,
          modifier3, describer3, isPhone3, viewModel3, changed, defaults, innerComposer, innerChanged));
    }
  }

  private static final SignUpState currentState(State<? extends SignUpState> state) {
    return (SignUpState) state.getValue();
  }

  /**
   * Reset callback for AuthStateEffects.observe; it returns the view model to Idle, which the view
   * model's state then emits.
   */
  private static final Unit resetAuthState(AlternativeMethodsViewModel viewModel) {
    viewModel.reset();
    return Unit.INSTANCE;
  }

  /**
   * Back action for the scaffold, bound to the controller captured when the callback was last
   * remembered.
   */
  private static final Unit navigateBack(SessionTaskController sessionTaskController) {
    sessionTaskController.navigateBack();
    return Unit.INSTANCE;
  }

  /**
   * Scaffold body: an optional social block, then the factor list. The two replace groups have
   * different keys, giving the empty and non-empty cases separate slots. Switching between them
   * therefore drops or recreates the remembered provider callback instead of misreading it.
   */
  private static final Unit scaffoldContent(kotlinx.collections.immutable.ImmutableList providers,
                                            final AlternativeMethodsViewModel viewModel,
                                            final SessionTaskController sessionTaskController,
                                            final kotlinx.collections.immutable.ImmutableList factors,
                                            final FactorDescriber factorDescriber,
                                            final Context context,
                                            final boolean isPhone,
                                            Composer composer,
                                            int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(687842933, changed, -1,
            "com.dradalin.ui.signin.alternativemethods.SignInFactorAlternativeMethodsViewImpl.<anonymous> (SignInFactorAlternativeMethodsView.kt:115)");
      }
      // Social provider buttons and their divider are shown only when there are providers.
      if (!providers.isEmpty()) {
        composer.startReplaceGroup(239890042);
        // The provider callback is rebuilt when either the view model or the controller changes,
        // so a click never reaches a stale instance.
        boolean providerInvalid = composer.changedInstance(viewModel) | composer.changed(sessionTaskController);
        Object onProvider = composer.rememberedValue();
        if (providerInvalid || onProvider == Composer.Companion.getEmpty()) {
          onProvider = (Function1<OAuthProvider, Unit>) provider -> selectAlternativeMethod(viewModel, sessionTaskController, provider);
          composer.updateRememberedValue(onProvider);
        }
        // With providers present, the divider separates the social buttons from the factor list
        // below.
        SocialButtons.row(providers, null, null, (Function1) onProvider, false, composer, OAuthProvider.$stable, 22);
        // The spacers and divider exist only inside this group, so with no providers no gap
        // appears above the list.
        Spacers spacers = Spacers.INSTANCE;
        spacers.verticalSpacer(composer, 6);
        TextDivider.show(StringResources_androidKt.stringResource(StringIds.dividerText, composer, 0), null, null, composer, 0, 6);
        spacers.verticalSpacer(composer, 6);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(240154317);
        composer.endReplaceGroup();
      }
      // The factor callback captures isPhone, so a change of sign-in step must rebuild it.
      boolean factorInvalid = composer.changed(isPhone) | composer.changed(sessionTaskController);
      Object onFactor = composer.rememberedValue();
      if (factorInvalid || onFactor == Composer.Companion.getEmpty()) {
        onFactor = (Function1<FactorInfo, Unit>) factor -> selectFactor(isPhone, sessionTaskController, factor);
        composer.updateRememberedValue(onFactor);
      }
      // FactorList receives the remembered callback, so it sees a new lambda only when isPhone or
      // the controller changes.
      FactorList.show(factors, factorDescriber, context, (Function1) onFactor, composer,
          FactorInfo.$stable | FactorDescriber.$stable << 3);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Runs on each provider click. The null redirect URL is never read, because bit 4 of the mask
   * selects RedirectUrlBuilder's callback URL. The sign-in runs in the view model's scope, so it
   * continues after this screen leaves composition.
   */
  private static final Unit selectAlternativeMethod(AlternativeMethodsViewModel viewModel,
                                                    SessionTaskController sessionTaskController,
                                                    OAuthProvider provider) {
    // Mask 4 leaves the third optional argument of signInWithProvider at its default. The mode is
    // taken from the controller at click time.
    AlternativeMethodsViewModel.signInWithProvider$default(viewModel, provider, AuthModes.from(sessionTaskController.getMode()),
        null, 4, null);
    return Unit.INSTANCE;
  }

  /**
   * The chosen factor travels with the navigation target; isPhone is the value captured when the
   * callback was last remembered.
   */
  private static final Unit selectFactor(boolean isPhone,
                                         SessionTaskController sessionTaskController,
                                         FactorInfo factor) {
    // Phone sign-in continues to the second-factor screen, and all other sign-in continues to the
    // first-factor screen with the chosen factor.
    if (isPhone) {
      sessionTaskController.navigate(new SignInFactorTwo(factor));
    } else {
      sessionTaskController.navigate(new SignInFactorOne(factor));
    }
    return Unit.INSTANCE;
  }

  /**
   * Recompose entry for the implementation. It reruns with the captured values and the original
   * defaults, setting bit 0 so the body runs.
   */
  private static final Unit updateSignInFactorAlternativeMethodsViewImpl(kotlinx.collections.immutable.ImmutableList providers,
                                                                         kotlinx.collections.immutable.ImmutableList factors,
                                                                         kotlin.jvm.functions.Function0 onAuthComplete,
                                                                         Modifier modifier,
                                                                         FactorDescriber describer,
                                                                         boolean isPhone,
                                                                         AlternativeMethodsViewModel viewModel,
                                                                         int changed,
                                                                         int defaults,
                                                                         Composer composer,
                                                                         int unused) {
    SignInFactorAlternativeMethodsViewImpl(providers, factors, onAuthComplete, modifier, describer, isPhone,
        viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }
}
