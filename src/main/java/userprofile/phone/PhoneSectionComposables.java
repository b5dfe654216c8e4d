/*
 * Supplies cached composable lambdas for the phone-number section: title and divider items exposed
 * by getters, and a private preview. Each body calls composer.p with bits of changed; on false it
 * calls composer.O and emits nothing, otherwise it emits between z1.t_2 trace calls made only
 * while z1.t_2.k() is true. The preview builds its container node by hand and fills it with a list
 * of two sample numbers whose callbacks do nothing.
 */
package userprofile.phone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Locale;

import components.SectionDivider;
import dimens.Dimens;
import androidx.compose.ui.text.TextStyle;
import L1.m_2;
import phonenumber.PhoneNumber;
import Oh.s_2;
import Q0.c1_2;
import Q0.u1_2;
import Q0.BoxScopeInstance;
import S0.O_2;
import S0.d_2;
import S0.e_2;
import s2.Q_2;
import t1.kg_2;
import text.TextStyles;
import theme.AppTheme;
import u2.g_2;
import ui.R;
import kotlin.Unit;
import z1.F_2;
import z1.P2_2;
import z1.r_2;
import z2.f_2;

public final class PhoneSectionComposables {
    public static final PhoneSectionComposables INSTANCE = new PhoneSectionComposables();
    /**
     * Built once at class load with key -2117458681, the same key titleItem passes to z1.t_2.o;
     * the cast fixes the parameters as item scope, composer and changed.
     */
    private static Nh.o_2 titleItemLambda = Nh.o_2.of(m_2.b(-2117458681, false,
            (Nh.o_2) (item, composer, changed) -> titleItem((e_2) item, (r_2) composer, (Integer) changed)));
    /**
     * Built like titleItemLambda, keyed 2013081342 to match dividerItem's trace call.
     */
    private static Nh.o_2 dividerItemLambda = Nh.o_2.of(m_2.b(2013081342, false,
            (Nh.o_2) (item, composer, changed) -> dividerItem((e_2) item, (r_2) composer, (Integer) changed)));
    private static Function2 previewLambda = m_2.b(-556795772, false,
            (Function2) (composer, changed) -> preview((r_2) composer, (Integer) changed));

    public final Nh.o_2 getTitleItemLambda() {
        return titleItemLambda;
    }

    public final Nh.o_2 getDividerItemLambda() {
        return dividerItemLambda;
    }

    // Uppercased section title, padded horizontally.
    private static final Unit titleItem(e_2 item, r_2 composer, int changed) {
        s_2.h(item, "$this$item");
        // The first argument is false only when bit 4 is set and bit 0 clear: changed 16 gives
        // false, 17 gives true; bit 0 is also passed alone.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (z1.t_2.k()) {
                z1.t_2.o(-2117458681, changed, -1, "com.dradalin.ui.userprofile.phone.ComposableSingletons$UserProfilePhoneSectionKt.lambda$-2117458681.<anonymous> (UserProfilePhoneSection.kt:33)");
            }
            T1.m_2 modifier = c1_2.p(T1.m_2.d, Dimens.getHorizontalPadding(), 0.0f, 2, null);
            // Locale.ROOT keeps the uppercased title the same whatever the device locale, so no
            // locale-specific letter mapping applies.
            String upperCase = f_2.a(R.string.phone_numbers, composer, 0).toUpperCase(Locale.ROOT);
            s_2.g(upperCase, "toUpperCase(...)");
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle style = TextStyles.sectionTitleStyle(theme.getTypography(composer, 6).getCaption());
            kg_2.j(upperCase, modifier, theme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
            if (z1.t_2.k()) {
                z1.t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dividerItem(e_2 item, r_2 composer, int changed) {
        s_2.h(item, "$this$item");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (z1.t_2.k()) {
                z1.t_2.o(2013081342, changed, -1, "com.dradalin.ui.userprofile.phone.ComposableSingletons$UserProfilePhoneSectionKt.lambda$2013081342.<anonymous> (UserProfilePhoneSection.kt:40)");
            }
            SectionDivider.INSTANCE.Content(composer, 6);
            if (z1.t_2.k()) {
                z1.t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    // Preview: a box with the theme background holding a full-width list of two sample phone numbers.
    private static final Unit preview(r_2 composer, int changed) {
        // With no item receiver only the two low bits are tested: changed 2 goes to composer.O,
        // while 0, 1 or 3 emits.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (z1.t_2.k()) {
                z1.t_2.o(-556795772, changed, -1, "com.dradalin.ui.userprofile.phone.ComposableSingletons$UserProfilePhoneSectionKt.lambda$-556795772.<anonymous> (UserProfilePhoneSection.kt:67)");
            }
            T1.m_2 background = H0.j_2.b(T1.m_2.d, AppTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            Q_2 measurePolicy = Q0.r_2.i(T1.c_2.a.o(), false);
            int compositeKeyHash = Long.hashCode(z1.ComposablesKt.a(composer, 0));
            F_2 localMap = composer.r();
            T1.m_2 materialized = T1.j_2.e(composer, background);
            g_2.a_2 node = g_2.n;
            kotlin.jvm.functions.Function0 factory = node.b();
            // z1.ComposablesKt.c() is called when composer.j() is null, before the node group opens.
            if (composer.j() == null) {
                z1.ComposablesKt.c();
            }
            composer.J();
            // Exactly one runs: composer.E with the node factory when composer.e() is true,
            // otherwise composer.t().
            if (composer.e()) {
                composer.E(factory);
            } else {
                composer.t();
            }
            // Writes the five values captured before composer.J() through the setters that node
            // exposes.
            r_2 updater = P2_2.b(composer);
            P2_2.f(updater, measurePolicy, node.d());
            P2_2.f(updater, localMap, node.f());
            P2_2.f(updater, compositeKeyHash, node.c());
            P2_2.d(updater, node.a());
            P2_2.f(updater, materialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            T1.m_2 fillModifier = u1_2.h(T1.m_2.d, 0.0f, 1, null);
            // The content lambda comes from the composer slot and is built and stored via
            // composer.v only when the slot equals r_2.a.a(), so later passes reuse that instance.
            Object cached = composer.D();
            if (cached == r_2.a.a()) {
                cached = (Function1) scope -> phoneList((O_2) scope);
                composer.v(cached);
            }
            d_2.c(fillModifier, null, null, false, null, null, null, false, null, (Function1) cached, composer, 805306374, 510);
            // Pairs with composer.J() above, after the children have been emitted.
            composer.x();
            if (z1.t_2.k()) {
                z1.t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit phoneList(O_2 LazyColumn) {
        s_2.h(LazyColumn, "$this$LazyColumn");
        // Two sample numbers with ids phone_1 and phone_2 and a null third field; the error,
        // no-argument and number callbacks are the no-ops below.
        PhoneNumberItemsKt.phoneNumberItems$default(LazyColumn,
                mj.a_2.b(new PhoneNumber[]{new PhoneNumber("phone_1", "15555550101", null), new PhoneNumber("phone_2", "447700900123", null)}),
                it -> ignoreError((String) it),
                () -> doNothing(),
                it -> ignorePhoneNumber((PhoneNumber) it),
                false, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Each no-op passes its argument to s_2.h and returns Unit; doNothing takes none.
     */
    private static final Unit ignoreError(String it) {
        s_2.h(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    private static final Unit ignorePhoneNumber(PhoneNumber it) {
        s_2.h(it, "it");
        return Unit.INSTANCE;
    }
}
