/*
 * Draws a titled section that lists devices, using Jetpack Compose. DevicesSection checks its list
 * and forwards it to DevicesSectionImpl along with the devices and modifier flag bits, and
 * DevicesSectionImpl hands devicesSectionContent to SectionContainer as its content. That content
 * lays out a full-width column with the theme background and top padding, an uppercased header,
 * and an inner column holding one DeviceRow per device. Both outer functions give their scope a
 * lambda that calls them again with the same arguments and with bit 0 of changed set.
 */
package app.session;

import H0.BackgroundKt;

import L1.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

import Oh.Intrinsics;

import Q0.Arrangement;
import Q0.ColumnKt;
import Q0.ColumnScopeInstance;

import androidx.compose.runtime.CompositionLocalMap;
import Q0.PaddingKt;
import Q0.SizeKt;

import T1.Alignment;
import T1.ComposedModifierKt;
import T1.Modifier;

import auth.token.Organization;

import dimens.Spacing;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import res.Strings;

import androidx.compose.ui.layout.MeasurePolicy;

import styles.TextStyles;

import t1.TextKt;

import u2.ComposeUiNode;

import ui.AppTheme;
import ui.SectionItemContainerKt;

import kotlin.Unit;

import z1.ComposablesKt;
import z1.Composer;
import z1.ComposerKt;
import z1.RecomposeScopeImplKt;
import z1.ScopeUpdateScope;
import z1.Updater;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class DevicesSectionKt {
    /**
     * Bit 2 of defaults marks modifier as omitted, and then Modifier.d takes its place. devices
     * has no default, so only modifier can be omitted.
     */
    public static final void DevicesSection(final ImmutableList devices, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.h(devices, "devices");
        Composer startedComposer = composer.g(2101242638);
        // The devices flags use the bits in 6. When the caller set neither bit, dirty becomes 4 if
        // the check returns true and 2 otherwise, and the caller's bits are then OR-ed in. Bit 8
        // of changed picks G over V for that check. For example, changed 0 and a true check give
        // dirty 4.
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0 ? startedComposer.V(devices) : startedComposer.G(devices)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // The modifier flags use the bits in 48. An omitted modifier sets both bits. Otherwise,
        // when the caller gave neither, 32 or 16 is added by the same kind of check.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startedComposer.V(modifier) ? 32 : 16;
        }
        // (dirty & 19) != 18 is false only when bits 2 and 16 are set and bit 1 is clear. For
        // example, dirty 18, from a false devices check and a false modifier check with changed 0,
        // gives false, and so does 50 from a false devices check with an omitted modifier.
        if (startedComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.d;
            }
            if (ComposerKt.k()) {
                ComposerKt.o(2101242638, dirty, -1, "com.dradalin.ui.userprofile.security.device.UserProfileDevicesSection (UserProfileDeviceSection.kt:25)");
            }
            // Because & binds tighter than |, this passes $stable plus the devices bits (mask 14)
            // and the modifier bits (mask 112) unchanged. defaults is 0 because the modifier has
            // already been resolved.
            DevicesSectionImpl(devices, modifier, startedComposer, Organization.$stable | dirty & 14 | dirty & 112, 0);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        } else {
            startedComposer.O();
        }
        ScopeUpdateScope scope = startedComposer.l();
        if (scope != null) {
            // The copy is needed because modifier is reassigned above, and a lambda can only
            // capture effectively final locals. The replay still receives the original defaults,
            // so an omitted modifier is resolved again.
            final Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> recomposeDevicesSection(devices, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * force is ignored. Only changed is altered, with bit 0 set before it passes through
     * RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeDevicesSection(ImmutableList devices, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        DevicesSection(devices, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Applies the same flag bit handling as DevicesSection, then hands the resolved modifier and
     * the list to the content lambda.
     */
    private static final void DevicesSectionImpl(final ImmutableList devices, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer startedComposer = composer.g(-299301554);
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0 ? startedComposer.V(devices) : startedComposer.G(devices)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startedComposer.V(modifier) ? 32 : 16;
        }
        if (startedComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.d;
            }
            if (ComposerKt.k()) {
                ComposerKt.o(-299301554, dirty, -1, "com.dradalin.ui.userprofile.security.device.UserProfileDevicesSectionImpl (UserProfileDeviceSection.kt:33)");
            }
            final Modifier contentModifier = modifier;
            SectionItemContainerKt.SectionContainer(null, ComposableLambdaKt.d(1797694697, true, (Function2) (contentComposer, contentChanged) -> devicesSectionContent(contentModifier, devices, (Composer) contentComposer, (Integer) contentChanged), startedComposer, 54), startedComposer, 48, 1);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        } else {
            startedComposer.O();
        }
        ScopeUpdateScope scope = startedComposer.l();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> recomposeDevicesSectionImpl(devices, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit devicesSectionContent(Modifier modifier, ImmutableList devices, Composer composer, int changed) {
        // The content runs unless (changed & 3) equals 2. For example, changed 2 gives false, and
        // the else branch calls composer.O() instead.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.o(1797694697, changed, -1, "com.dradalin.ui.userprofile.security.device.UserProfileDevicesSectionImpl.<anonymous> (UserProfileDeviceSection.kt:35)");
            }
            Modifier companion = Modifier.d;
            Modifier fillWidth = SizeKt.h(companion, 0.0f, 1, null);
            AppTheme theme = AppTheme.INSTANCE;
            // The outer column's modifier stacks full width, the theme background color and
            // Spacing.getSectionTopPadding(). The padding value goes in the second of four slots,
            // and the other three are 0.
            Modifier columnModifier = PaddingKt.r(BackgroundKt.b(fillWidth, theme.getColors(composer, 6).getBackground(), null, 2, null), 0.0f, Spacing.getSectionTopPadding(), 0.0f, 0.0f, 13, null).i1(modifier);
            Arrangement arrangement = Arrangement.a;
            Arrangement.n_2 top = arrangement.k();
            Alignment.Companion alignment = Alignment.a;
            MeasurePolicy measurePolicy = ColumnKt.a(top, alignment.k(), composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.a(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.n;
            Function0 factory = node.b();
            if (composer.j() == null) {
                ComposablesKt.c();
            }
            // The inner list column repeats this same J, E-or-t and five-Updater sequence, using
            // its own policy, locals, key hash and modifier.
            composer.J();
            if (composer.e()) {
                composer.E(factory);
            } else {
                composer.t();
            }
            Composer updater = Updater.b(composer);
            Updater.f(updater, measurePolicy, node.d());
            Updater.f(updater, localMap, node.f());
            Updater.f(updater, keyHash, node.c());
            Updater.d(updater, node.a());
            Updater.f(updater, materializedModifier, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // Section header
            Modifier headerModifier = PaddingKt.p(companion, Spacing.getHeaderHorizontalPadding(), 0.0f, 2, null);
            String title = StringResources_androidKt.stringResource(Strings.devicesSectionTitle, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.g(title, "toUpperCase(...)");
            // The header text takes the theme's secondary text color and its caption typography
            // through TextStyles.resolve.
            TextKt.j(title, headerModifier, theme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.resolve(theme.getTypography(composer, 6).getCaption()), composer, 0, 0, 131064);
            // Device list
            Modifier listModifier = SizeKt.h(companion, 0.0f, 1, null);
            MeasurePolicy listMeasurePolicy = ColumnKt.a(arrangement.k(), alignment.k(), composer, 0);
            int listKeyHash = Long.hashCode(ComposablesKt.a(composer, 0));
            CompositionLocalMap listLocalMap = composer.r();
            Modifier listMaterializedModifier = ComposedModifierKt.e(composer, listModifier);
            Function0 listFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.c();
            }
            composer.J();
            if (composer.e()) {
                composer.E(listFactory);
            } else {
                composer.t();
            }
            Composer listUpdater = Updater.b(composer);
            Updater.f(listUpdater, listMeasurePolicy, node.d());
            Updater.f(listUpdater, listLocalMap, node.f());
            Updater.f(listUpdater, listKeyHash, node.c());
            Updater.d(listUpdater, node.a());
            Updater.f(listUpdater, listMaterializedModifier, node.e());
            // composer.W(1183496499) and composer.R() bracket the row loop.
            composer.W(1183496499);
            // Rows follow the list's own iteration order, one per element. An empty list leaves
            // only the header and an empty inner column.
            for (Organization device : (Iterable<Organization>) devices) {
                // The callback comes from composer.D(). Only when that value equals Composer.a.a()
                // is a new lambda built and passed to composer.v. Every row receives a callback
                // that discards its event through onStringEvent.
                Object callback = composer.D();
                if (callback == Composer.a.a()) {
                    callback = (Function1) event -> onStringEvent((String) event);
                    composer.v(callback);
                }
                DeviceRowKt.DeviceRow((Function1) callback, device, null, composer, Organization.$stable << 3 | 6, 4);
            }
            composer.R();
            // The two x() calls follow the two column blocks, inner first and then outer. A column
            // added or removed above needs a matching change here.
            composer.x();
            composer.x();
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }

    // No-op callback for device row events.
    private static final Unit onStringEvent(String event) {
        return Unit.INSTANCE;
    }

    /**
     * Performs the same replay as recomposeDevicesSection, aimed at DevicesSectionImpl.
     */
    private static final Unit recomposeDevicesSectionImpl(ImmutableList devices, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        DevicesSectionImpl(devices, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
