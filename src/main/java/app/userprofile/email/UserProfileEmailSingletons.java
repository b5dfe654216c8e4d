/*
 * Supplies composable lambdas for an email section: a title item drawing the upper-cased title
 * string with horizontal padding, a divider item, and a section that fills a lazy column with
 * three sample addresses. Each static lambda wraps a private body through m_2.b with an integer
 * key the body also passes to t_2.o. Every body runs its content only when composer.p accepts its
 * changed bits and otherwise calls composer.O().
 */
package app.userprofile.email;

import androidx.compose.ui.text.TextStyle;

import H0.j_2;

import L1.m_2;

import Oh.s_2;

import Q0.c1_2;
import Q0.u1_2;

import S0.O_2;
import S0.d_2;
import S0.e_2;

import dimens.Dimens;

import divider.Dividers;

import emailaddress.EmailAddress;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mj.a_2;

import resources.Strings;

import t1.kg_2;

import text.TextStyles;

import theme.Theme;

import app.security.verification.Verification;
import app.security.verification.Verification.Status;

import kotlin.Unit;

import z1.r_2;
import z1.t_2;

import z2.f_2;

import zh.v_2;

public final class UserProfileEmailSingletons {
    public static final UserProfileEmailSingletons INSTANCE = new UserProfileEmailSingletons();
    /**
     * Casts each argument to the item scope, composer and changed int before calling titleItem;
     * the divider lambda below follows the same pattern.
     */
    private static Nh.o_2 titleItemLambda = Nh.o_2.of(m_2.b(-332750091, false,
            (Nh.o_2) (scope, composer, changed) -> titleItem((e_2) scope, (r_2) composer, (Integer) changed)));
    private static Nh.o_2 dividerItemLambda = Nh.o_2.of(m_2.b(-497177364, false,
            (Nh.o_2) (scope, composer, changed) -> dividerItem((e_2) scope, (r_2) composer, (Integer) changed)));
    /**
     * Takes only composer and changed flags; section gates on mask 3 rather than 17.
     */
    private static Function2 sectionLambda = m_2.b(1489533792, false,
            (Function2) (composer, changed) -> section((r_2) composer, (Integer) changed));

    private static final Unit titleItem(e_2 item, r_2 composer, int changed) {
        s_2.h(item, "$this$item");
        // Skips the group when nothing it depends on has changed
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-332750091, changed, -1, "com.dradalin.ui.userprofile.email.ComposableSingletons$UserProfileEmailSectionKt.lambda$-332750091.<anonymous> (UserProfileEmailSection.kt:33)");
            }
            T1.m_2 padding = c1_2.p(T1.m_2.d, Dimens.horizontalPadding(), 0.0F, 2, null);
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            String upperCase = f_2.a(Strings.EMAIL_SECTION_TITLE, composer, 0).toUpperCase(Locale.ROOT);
            s_2.g(upperCase, "toUpperCase(...)");
            Theme theme = Theme.INSTANCE;
            TextStyle style = TextStyles.textStyleOf(theme.typography(composer, 6).bodyLarge());
            // Draws the title with the padding modifier, the theme's onSurface colour and a style
            // built from bodyLarge; the other arguments stay null, zero or false.
            kg_2.j(upperCase, padding, theme.colors(composer, 6).onSurface(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            // Reached when composer.p is given false: changed 16 gives 16 & 17 = 16, so the title
            // is not drawn.
            composer.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dividerItem(e_2 item, r_2 composer, int changed) {
        s_2.h(item, "$this$item");
        // Same gate as titleItem: changed 0 gives (0 & 17) != 16, true, so the divider is drawn.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-497177364, changed, -1, "com.dradalin.ui.userprofile.email.ComposableSingletons$UserProfileEmailSectionKt.lambda$-497177364.<anonymous> (UserProfileEmailSection.kt:40)");
            }
            Dividers.INSTANCE.standard(composer, 6);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit section(r_2 composer, int changed) {
        // Mask 3 here: changed 2 gives 2 & 3 = 2, a false first argument, and composer.O() runs
        // instead of the layout.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(1489533792, changed, -1, "com.dradalin.ui.userprofile.email.ComposableSingletons$UserProfileEmailSectionKt.lambda$1489533792.<anonymous> (UserProfileEmailSection.kt:67)");
            }
            T1.m_2 background = j_2.b(u1_2.h(T1.m_2.d, 0.0F, 1, null), Theme.INSTANCE.colors(composer, 6).background(), null, 2, null);
            // The list content is created once and remembered across recompositions
            Object rememberedValue = composer.D();
            // Only when D returns the r_2.a.a() value is a new builder made and stored with
            // composer.v; otherwise the stored one is reused.
            if (rememberedValue == r_2.a.a()) {
                rememberedValue = (Function1) lazyColumn -> emailList((O_2) lazyColumn);
                composer.v(rememberedValue);
            }
            d_2.c(background, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 510);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    /**
     * email_1 and email_3 are verified and email_2 is not; only email_3 carries an attribute, and
     * all share one address string, so their ids are the only unique value.
     */
    private static final Unit emailList(O_2 lazyColumn) {
        s_2.h(lazyColumn, "$this$LazyColumn");
        // Sample addresses shown by the section
        EmailAddress[] emails = {new EmailAddress("email_1", "user@example.com", new Verification(Status.VERIFIED, null, null), null), new EmailAddress("email_2", "user@example.com", new Verification(Status.UNVERIFIED, null, null), null), new EmailAddress("email_3", "user@example.com", new Verification(Status.VERIFIED, null, null), v_2.e(new EmailAddress.Attribute("1", "email")))};
        // Every callback passed here ignores its argument and returns Unit.INSTANCE.
        LazyItems.items(lazyColumn, a_2.b(emails), id -> ignoreId((String) id), () -> doNothing(),
                email -> ignoreEmail((EmailAddress) email), false, 16, null);
        return Unit.INSTANCE;
    }

    private static final Unit ignoreId(String it) {
        s_2.h(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreEmail(EmailAddress it) {
        s_2.h(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Returns the field set at class load; nothing in this class reassigns it.
     */
    public final Nh.o_2 getTitleItemLambda() {
        return titleItemLambda;
    }

    public final Nh.o_2 getDividerItemLambda() {
        return dividerItemLambda;
    }
}
