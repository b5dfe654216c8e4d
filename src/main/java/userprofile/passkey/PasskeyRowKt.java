/*
 * Draws one passkey row as Compose code: passkeyRow resolves default arguments and per-parameter
 * change bits, then hands a content lambda to ProfileTheme.container. passkeyRowContent lays out a
 * full-width row holding a text column (name, creation time, optional last-use time) and a
 * more-menu. onMenuItemSelected sends the chosen PasskeyAction either to the rename callback or to
 * the view model's removePasskey. passkeyRow registers recomposePasskeyRow, so a later re-run
 * calls it again with the same arguments and the original $changed with bit 1 set.
 */
package userprofile.passkey;

import androidx.compose.ui.text.TextStyle;

import Oh.P_2;
import Oh.s_2;

import Q0.E_2;
import Q0.ColumnScopeInstance;
import Q0.o1_2;
import Q0.r1_2;
import Q0.s1_2;
import Q0.u1_2;
import Q0.x1_2;

import T1.c_2;
import T1.m_2;

import passkey.Passkey;

import theme.AppTheme;
import theme.ProfileTheme;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.i_2;

import display.DisplayFormatsKt;

import k4.b_2;
import k4.d_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import res.Strings;

import s2.Q_2;

import spacing.Spacers;

import t1.kg_2;

import u2.g_2;

import ui.core.menu.ItemMoreMenu;
import ui.core.menu.MenuItem;

import kotlin.Unit;

import z1.F_2;
import z1.RecomposeScopeImplKt;
import z1.P2_2;
import z1.g2_2;
import z1.r_2;
import z1.t_2;

public abstract class PasskeyRowKt {
    /**
     * passkey and onClickRename are required; bit 4 of $default marks modifier as not supplied and
     * bit 8 marks passkeyViewModel as not supplied, and those two get resolved here.
     */
    public static final void passkeyRow(Passkey passkey, kotlin.jvm.functions.Function0 onClickRename, m_2 modifier, PasskeyViewModel passkeyViewModel, r_2 composer, int $changed, int $default) {
        PasskeyViewModel currentViewModel = passkeyViewModel;
        int dirty = $changed;
        s_2.h(passkey, "passkey");
        s_2.h(onClickRename, "onClickRename");
        r_2 $composer = composer.g(-452580749);
        if (($changed & 6) == 0) {
            // Each parameter owns a group of bits: passkey 2/4/8, onClickRename 16/32, modifier
            // 128/256/384, view model 1024/2048/4096. For passkey, bit 8 of $changed picks V or G
            // for the test, and the group becomes 4 when it passes, else 2.
            dirty = ((($changed & 8) == 0 ? $composer.V(passkey) : $composer.G(passkey)) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer.G(onClickRename) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        m_2 currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier sets its whole group to 384, the same as a caller that already
            // filled it in.
            dirty |= 384;
            currentModifier = modifier;
        } else if (($changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= $composer.V(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if (($changed & 3072) == 0) {
            // The view-model group gets 2048 only when the model was passed in and the test
            // succeeds; a defaulted model always records 1024.
            dirty |= ($default & 8) == 0 && (($changed & 4096) == 0 ? $composer.V(passkeyViewModel) : $composer.G(passkeyViewModel)) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1 and 1170 the same without bit 1, so the first argument is false
        // only when every group holds its low value (2, 16, 128, 1024) and bit 1 is clear.
        if ($composer.p((dirty & 1171) != 1170, dirty & 1)) {
            $composer.H();
            if (($changed & 1) != 0 && !$composer.Q()) {
                $composer.O();
                if (($default & 8) != 0) {
                    // -7169 is the complement of 7168 (1024+2048+4096), so this clears the view
                    // model's whole bit group.
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = m_2.d;
                }
                if (($default & 8) != 0) {
                    // Default view model comes from the current ViewModelStoreOwner.
                    Z_2 owner = b_2.a.c($composer, 6);
                    // No owner means no view model can be looked up, so composing fails here
                    // instead of running on with a null model.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that are i_2 supply their own extras; any other owner gets the fixed
                    // j4.a_2.b_2.c value.
                    j4.a_2 extras = owner instanceof i_2 ? ((i_2) owner).t() : j4.a_2.b_2.c;
                    currentViewModel = (PasskeyViewModel) d_2.b(P_2.b(PasskeyViewModel.class), owner, null, null, extras, $composer, 0, 0);
                    dirty &= -7169;
                }
            }
            $composer.y();
            if (t_2.k()) {
                t_2.o(-452580749, dirty, -1, "com.dradalin.ui.userprofile.security.passkey.UserProfilePasskeyRow (UserProfilePasskeyRow.kt:29)");
            }
            // currentModifier and currentViewModel are reassigned above, so Java lambdas cannot
            // capture them; these effectively final copies hold the resolved values.
            m_2 rowModifier = currentModifier;
            PasskeyViewModel rowViewModel = currentViewModel;
            // The key -1871031346 matches the one traced inside passkeyRowContent, so the two must
            // be changed together.
            ProfileTheme.container(null, L1.m_2.d(-1871031346, true,
                    (Function2) (content, contentChanged) -> passkeyRowContent(rowModifier, rowViewModel, onClickRename, passkey, (r_2) content, (Integer) contentChanged),
                    $composer, 54), $composer, 48, 1);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.O();
        }
        PasskeyViewModel restartViewModel = currentViewModel;
        g2_2 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            // The restart lambda captures the already resolved modifier and view model, so a
            // re-run passes them back in instead of looking them up again; with bit 1 set, the
            // earlier branch that tests bit 1 keeps these values.
            m_2 restartModifier = currentModifier;
            endRestartGroup.a((nextComposer, force) -> recomposePasskeyRow(passkey, onClickRename, restartModifier, restartViewModel, $changed, $default, (r_2) nextComposer, (Integer) force));
        }
    }

    /**
     * The caller's modifier is used only here, on the outer row, after full width and the theme
     * background colour; the inner column gets the bare m_2.d.
     */
    private static final Unit passkeyRowContent(m_2 modifier, PasskeyViewModel passkeyViewModel, kotlin.jvm.functions.Function0 onClickRename, Passkey passkey, r_2 composer, int changed) {
        // Bits 1 and 2 of changed decide whether anything is drawn: the first argument is false
        // only for the value 2.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1871031346, changed, -1, "com.dradalin.ui.userprofile.security.passkey.UserProfilePasskeyRow.<anonymous> (UserProfilePasskeyRow.kt:31)");
            }
            m_2.a_2 modifierCompanion = m_2.d;
            m_2 fillMaxWidth = u1_2.h(modifierCompanion, 0.0F, 1, null);
            AppTheme theme = AppTheme.INSTANCE;
            m_2 rowModifier = H0.j_2.b(fillMaxWidth, theme.getColors(composer, 6).getBackground(), null, 2, null).i1(modifier);
            c_2.a_2 alignment = c_2.a;
            c_2.c_3 verticalAlignment = alignment.i();
            Q0.i_2 arrangement = Q0.i_2.a;
            // Each layout node runs the same steps: measure policy, key hash, local map and
            // materialised modifier, then the node is created from the factory or reused, then
            // five properties are set in a fixed order. The column below repeats this, so keep the
            // two in step.
            Q_2 rowMeasurePolicy = o1_2.b(arrangement.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(z1.ComposablesKt.a(composer, 0));
            F_2 rowLocalMap = composer.r();
            m_2 rowMaterialized = T1.j_2.e(composer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.n;
            kotlin.jvm.functions.Function0 rowFactory = nodeCompanion.b();
            if (composer.j() == null) {
                z1.ComposablesKt.c();
            }
            composer.J();
            if (composer.e()) {
                composer.E(rowFactory);
            } else {
                composer.t();
            }
            r_2 rowUpdater = P2_2.b(composer);
            P2_2.f(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            P2_2.f(rowUpdater, rowLocalMap, nodeCompanion.f());
            P2_2.f(rowUpdater, rowKeyHash, nodeCompanion.c());
            P2_2.d(rowUpdater, nodeCompanion.a());
            P2_2.f(rowUpdater, rowMaterialized, nodeCompanion.e());
            s1_2 rowScope = s1_2.a;
            Q_2 columnMeasurePolicy = E_2.a(arrangement.k(), alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(z1.ComposablesKt.a(composer, 0));
            F_2 columnLocalMap = composer.r();
            m_2 columnMaterialized = T1.j_2.e(composer, modifierCompanion);
            kotlin.jvm.functions.Function0 columnFactory = nodeCompanion.b();
            if (composer.j() == null) {
                z1.ComposablesKt.c();
            }
            composer.J();
            if (composer.e()) {
                composer.E(columnFactory);
            } else {
                composer.t();
            }
            r_2 columnUpdater = P2_2.b(composer);
            P2_2.f(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            P2_2.f(columnUpdater, columnLocalMap, nodeCompanion.f());
            P2_2.f(columnUpdater, columnKeyHash, nodeCompanion.c());
            P2_2.d(columnUpdater, nodeCompanion.a());
            P2_2.f(columnUpdater, columnMaterialized, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // The name uses body typography and the foreground colour; both date lines use caption
            // typography and the muted colour.
            String name = passkey.getName();
            TextStyle nameStyle = theme.getTypography(composer, 6).getBody();
            kg_2.j(name, null, theme.getColors(composer, 6).getForeground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                    composer, 0, 0, 131066);
            Spacers.INSTANCE.spacer(composer, 6);
            // The creation time is formatted as relative time and put into the passkey_created
            // string.
            String createdText = z2.f_2.b(Strings.passkey_created, new Object[]{DisplayFormatsKt.formatRelativeTime(passkey.getCreatedAt())}, composer, 0);
            TextStyle createdStyle = theme.getTypography(composer, 6).getCaption();
            kg_2.j(createdText, null, theme.getColors(composer, 6).getMutedForeground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    createdStyle, composer, 0, 0, 131066);
            // lastUsedAt may be null, in which case no last-used line is drawn. Both branches pair
            // a W call, each with its own key, with an R call, so the calls stay balanced
            // whichever branch runs.
            Number lastUsedAt = passkey.getLastUsedAt();
            if (lastUsedAt == null) {
                composer.W(500376059);
                composer.R();
            } else {
                composer.W(500376060);
                Object[] lastUsedArgs = new Object[1];
                long lastUsedTime = lastUsedAt.longValue();
                int lastUsedRes = Strings.passkey_last_used;
                lastUsedArgs[0] = DisplayFormatsKt.formatRelativeTime(lastUsedTime);
                String lastUsedText = z2.f_2.b(lastUsedRes, lastUsedArgs, composer, 0);
                TextStyle lastUsedStyle = theme.getTypography(composer, 6).getCaption();
                kg_2.j(lastUsedText, null, theme.getColors(composer, 6).getMutedForeground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        lastUsedStyle, composer, 0, 0, 131066);
                composer.R();
            }
            composer.x();
            x1_2.a(r1_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // Rename comes before Remove. Each MenuItem carries its PasskeyAction, which is the
            // value the selection callback receives.
            kotlinx.collections.immutable.PersistentList items = mj.a_2.b(new MenuItem[]{new MenuItem(PasskeyAction.Rename, z2.f_2.a(Strings.rename, composer, 0), null, false, false,
                    false, 60, null),
                    new MenuItem(PasskeyAction.Remove, z2.f_2.a(Strings.remove, composer, 0), null, false, true, false, 44, null)});
            // The lambda captures exactly onClickRename, the view model and the passkey, the three
            // values tested here. A new callback is built and stored only when one of them changed
            // or D returned the r_2.a.a() value; otherwise the stored object is passed on.
            boolean invalid = composer.V(onClickRename) | composer.G(passkeyViewModel) | composer.G(passkey);
            Object onItemSelected = composer.D();
            if (invalid || onItemSelected == r_2.a.a()) {
                onItemSelected = (Function1) action -> onMenuItemSelected(onClickRename, passkeyViewModel, passkey, (PasskeyAction) action);
                composer.v(onItemSelected);
            }
            ItemMoreMenu.itemMoreMenu(items, (Function1) onItemSelected, null, null, 0L, null, runtime.UiComposer.of(composer), MenuItem.CHANGED_FLAGS, 60);
            composer.x();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    /**
     * PasskeyAction has only two constants and both are handled, so the default branch is reached
     * only if the enum gains a constant.
     */
    private static final Unit onMenuItemSelected(kotlin.jvm.functions.Function0 onClickRename, PasskeyViewModel passkeyViewModel, Passkey passkey, PasskeyAction it) {
        s_2.h(it, "it");
        switch (it) {
            case Rename:
                // Rename only invokes the caller's callback; this row changes no state itself.
                onClickRename.invoke();

                break;
            case Remove:
                // Remove goes straight to the view model with this row's passkey, and no
                // confirmation step is shown here.
                passkeyViewModel.removePasskey(passkey);
                break;
            default:
                throw new yh.s_2();
        }
        return Unit.INSTANCE;
    }

    private static final Unit recomposePasskeyRow(Passkey passkey, kotlin.jvm.functions.Function0 onClickRename, m_2 modifier, PasskeyViewModel passkeyViewModel, int changed, int defaults, r_2 composer, int force) {
        // Calls passkeyRow again with the original arguments. changed | 1 sets bit 1, which makes
        // passkeyRow keep the values it passed in rather than resolve defaults again.
        passkeyRow(passkey, onClickRename, modifier, passkeyViewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
