/*
 * Holds four composable lambdas that are made once and shared: a loading indicator, a fallback
 * text, an error icon, and a user avatar in a box. L1.m_2.b wraps each body under a key that
 * matches the key the body passes to t_2.o. Each body draws only when composer.p accepts its
 * changed flags, and otherwise calls composer.O(). The loading and error bodies take a scope and a
 * state that they never read.
 */
package avatar;

import H0.j_2;

import L1.m_2;

import kotlin.jvm.functions.Function4;

import Q0.c1_2;
import Q0.u1_2;

import theme.AppTheme;

import app.image.compose.e_2;

import kotlin.jvm.functions.Function2;

import s2.Q_2;

import t1.Wa_2;
import t1.kg_2;
import t1.y7_2;

import u2.g_2;

import kotlin.Unit;

import z1.F_2;
import z1.P2_2;
import z1.r_2;
import z1.t_2;

public final class AvatarComposableSingletons {
    public static final AvatarComposableSingletons INSTANCE = new AvatarComposableSingletons();
    private static Function4 loadingLambda = m_2.b(-739546054, false,
            (Function4) (scope, state, composer, changed) -> renderLoadingIndicator((app.image.compose.C_2) scope, (e_2.c_2.c_3) state, (r_2) composer, (Integer) changed));
    /**
     * Uses the same key, -1303096714, as renderFallbackText's trace call.
     */
    private static Function2 textLambda = m_2.b(-1303096714, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return AvatarComposableSingletons.renderFallbackText((r_2) composer, ((Integer) changed).intValue());
        }
    });
    private static Function4 errorLambda = m_2.b(1287366638, false,
            (Function4) (scope, state, composer, changed) -> renderErrorIcon((app.image.compose.C_2) scope, (e_2.c_2.b_2) state, (r_2) composer, (Integer) changed));
    private static Function2 profileLambda = m_2.b(369617549, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return AvatarComposableSingletons.renderUserContent((r_2) composer, ((Integer) changed).intValue());
        }
    });

    private static final Unit renderErrorIcon(app.image.compose.C_2 scope, e_2.c_2.b_2 state, r_2 composer, int changed) {
        // The four-argument lambdas test bits 0 and 7: changed = 128 gives 128 and passes false,
        // while changed = 129 or 0 passes true.
        if (composer.p((changed & 129) != 128, changed & 1)) {
            if (t_2.k()) {
                t_2.o(1287366638, changed, -1, "com.example.ui.core.avatar.ComposableSingletons$AvatarViewKt.lambda$1287366638.<anonymous> (AvatarView.kt:290)");
            }
            // Draws the ic_avatar_error drawable tinted with the theme's icon tint; the flag and
            // mask integers are passed through as they are.
            y7_2.d(z2.PainterResources_androidKt.c(app.R.drawable.ic_avatar_error, composer, 0), null, null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, f2.d_2.A | 48, 4);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    // Shows a user avatar centered in a box
    private static final Unit renderUserContent(r_2 composer, int changed) {
        // The two-argument lambdas test bits 0 and 1 instead: changed = 2 passes false, and
        // changed = 3 passes true.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(369617549, changed, -1, "com.example.ui.core.avatar.ComposableSingletons$AvatarViewKt.lambda$369617549.<anonymous> (AvatarView.kt:325)");
            }
            // The box is built from the modifier, the theme's background colour, and the
            // size scaffold.Spacing.getScaffoldSpacing().
            T1.m_2 modifier = c1_2.n(j_2.b(T1.m_2.d, AppTheme.INSTANCE.getColors(composer, 6).background(), null, 2, null), scaffold.Spacing.getScaffoldSpacing());
            Q_2 measurePolicy = Q0.r_2.i(T1.c_2.a.o(), false);
            // Long.hashCode folds the long into an int by XOR-ing its high and low halves.
            int compositeKeyHash = Long.hashCode(z1.ComposablesKt.a(composer, 0));
            F_2 localMap = composer.r();
            T1.m_2 materializedModifier = T1.j_2.e(composer, modifier);
            g_2.a_2 nodeCompanion = g_2.n;
            kotlin.jvm.functions.Function0 factory = nodeCompanion.b();
            // When composer.j() returns null, ComposablesKt.c() runs first and the node setup
            // below still follows.
            if (composer.j() == null) {
                z1.ComposablesKt.c();
            }
            composer.J();
            if (composer.e()) {
                composer.E(factory);
            } else {
                composer.t();
            }
            // The measure policy, local map, key hash and materialized modifier are written
            // through the updater between composer.J() and composer.x(); AvatarView is called
            // before composer.x() so that it falls inside that span.
            r_2 updater = P2_2.b(composer);
            P2_2.f(updater, measurePolicy, nodeCompanion.d());
            P2_2.f(updater, localMap, nodeCompanion.f());
            P2_2.f(updater, compositeKeyHash, nodeCompanion.c());
            P2_2.d(updater, nodeCompanion.a());
            P2_2.f(updater, materializedModifier, nodeCompanion.e());
            Q0.BoxScopeInstance boxScope = Q0.BoxScopeInstance.a;
            // Draws a user avatar at X_LARGE with no image source; the remaining arguments and the
            // three trailing integers are passed through as they are.
            AvatarViewKt.AvatarView(null, AvatarSize.X_LARGE, Y0.k_2.h(), SubjectType.USER, null, null, true, 0, 0, 0, false, false, null, null, null, composer, 1575990, 0, 32688);
            composer.x();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderFallbackText(r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1303096714, changed, -1, "com.example.ui.core.avatar.ComposableSingletons$AvatarViewKt.lambda$-1303096714.<anonymous> (AvatarView.kt:191)");
            }
            // Shows the avatar_placeholder string in the theme's body typography.
            kg_2.j(z2.f_2.a(app.R.string.avatar_placeholder, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderLoadingIndicator(app.image.compose.C_2 scope, e_2.c_2.c_3 state, r_2 composer, int changed) {
        if (composer.p((changed & 129) != 128, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-739546054, changed, -1, "com.example.ui.core.avatar.ComposableSingletons$AvatarViewKt.lambda$-739546054.<anonymous> (AvatarView.kt:87)");
            }
            // The indicator's modifier is sized by Dimens.iconSize(); all its other arguments use
            // the values passed here.
            Wa_2.t(u1_2.t(T1.m_2.d, dimens.Dimens.iconSize()), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getTextLambda() {
        return textLambda;
    }

    public final Function4 getLoadingLambda() {
        return loadingLambda;
    }

    public final Function4 getErrorLambda() {
        return errorLambda;
    }
}
