/*
 * Entry for the second-factor passkey step. It has the same argument-flag handling and
 * `ServerConfig` scope as the first-factor entry, but its content calls
 * `SignInFactorOnePasskeyViewImpl` with isSecondFactor true. As a result, authenticate receives
 * the configured auth type and the another-method link leads to the factor-two route.
 */
package ui.signin.passkey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import config.ServerConfig;

import factor.FactorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import theme.Scaffold;

public abstract class SignInFactorTwoPasskeyViewKt {
    /**
     * Bits 2 and 4 of `i2` mean modifier and serverConfig were omitted; they then become
     * `Modifier.Companion` and null. The body is skipped only when all four parameters are known
     * unchanged.
     */
    public static final void SignInFactorTwoPasskeyView(final FactorInfo factor, Modifier modifier, ServerConfig serverConfig, final Function0<Unit> onAuthComplete, Composer composer, final int i, final int i2) {
        int i3;
        final Modifier modifier2;
        final ServerConfig serverConfig2;
        Intrinsics.checkNotNullParameter(factor, "factor");
        Intrinsics.checkNotNullParameter(onAuthComplete, "onAuthComplete");
        Composer startRestartGroup = composer.startRestartGroup(-1924377916);
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? startRestartGroup.changed(factor) : startRestartGroup.changedInstance(factor)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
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
        // Mask 1171 keeps the force bit and each slot's "unchanged" bit. For example, if only
        // onAuthComplete changed, bit 2048 replaces 1024, the masked value is 147 instead of 1170,
        // and the body runs.
        if (startRestartGroup.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            Modifier modifier3 = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            ServerConfig serverConfig3 = (i2 & 4) != 0 ? null : serverConfig;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1924377916, i3, -1, "com.dradalin.ui.signin.passkey.SignInFactorTwoPasskeyView (SignInFactorTwoPasskeyView.kt:18)");
            }
            modifier2 = modifier3;
            serverConfig2 = serverConfig3;
            Scaffold.provide(serverConfig3, ComposableLambdaKt.rememberComposableLambda(1818391875, true, new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Unit SignInFactorTwoPasskeyView$lambda$1;
                    SignInFactorTwoPasskeyView$lambda$1 = SignInFactorTwoPasskeyViewKt.SignInFactorTwoPasskeyView$lambda$1(factor, modifier2, onAuthComplete, (Composer) obj, ((Integer) obj2).intValue());
                    return SignInFactorTwoPasskeyView$lambda$1;
                }
            }, startRestartGroup, 54), startRestartGroup, ((i3 >> 6) & 14) | (ServerConfig.$stable | 48));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: the original modifier and serverConfig are kept for the restart lambda.
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            serverConfig2 = serverConfig;
        }
        // `endRestartGroup` returns null when there is nothing to restart; otherwise the lambda
        // reruns this entry with the same arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Unit SignInFactorTwoPasskeyView$lambda$3;
                    SignInFactorTwoPasskeyView$lambda$3 = SignInFactorTwoPasskeyViewKt.SignInFactorTwoPasskeyView$lambda$3(factor, modifier2, serverConfig2, onAuthComplete, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return SignInFactorTwoPasskeyView$lambda$3;
                }
            });
        }
    }

    private static final Unit SignInFactorTwoPasskeyView$lambda$1(final FactorInfo factorInfo, Modifier modifier, final Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1818391875, i, -1, "com.dradalin.ui.signin.passkey.SignInFactorTwoPasskeyView.<anonymous> (SignInFactorTwoPasskeyView.kt:20)");
            }
            // isSecondFactor is the literal true, and `i2` = 8 leaves the view model to be
            // resolved from the current `ViewModelStoreOwner` inside the shared screen.
            SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyViewImpl(factorInfo, true, modifier, null, function0, composer, FactorInfo.$stable | 48, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * `i | 1` forces the body to run on restart, and `i2` keeps the same defaults.
     */
    private static final Unit SignInFactorTwoPasskeyView$lambda$3(FactorInfo factorInfo, Modifier modifier, ServerConfig serverConfig, Function0 function0, int i, int i2, Composer composer, int i3) {
        SignInFactorTwoPasskeyView(factorInfo, modifier, serverConfig, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
