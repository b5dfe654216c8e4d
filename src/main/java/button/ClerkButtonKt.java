/*
 * Draws a clickable button whose label is either a progress indicator or a row of optional leading
 * icon, optional single text and optional trailing icon. clerkButton resolves omitted arguments,
 * keeps one interaction source and reads its pressed flag into a ButtonState. It passes everything
 * to clerkButtonImpl, which wraps the body in withTheme using the theme options.
 * clerkButtonImplContent resolves the appearance from the style and pressed flag, then sets the
 * height, clip, shape, border and colors of the button. clerkButtonLabel hands the label to
 * renderButtonContent. Each composable re-registers itself through an update* helper that replays
 * it with the same arguments.
 */
package button;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BorderStroke;
import H0.BorderStrokeKt;

import L1.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import O0.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import O0.PressInteractionKt;

import Oh.Intrinsics;

import P2.TextOverflow;

import Q0.Arrangement;
import Q0.BoxKt;
import Q0.BoxScopeInstance;
import Q0.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import Q0.RowKt;
import androidx.compose.foundation.layout.RowScope;
import Q0.RowScopeInstance;
import Q0.SizeKt;

import T1.Alignment;
import T1.ComposedModifierKt;
import T1.Modifier;

import theme.AppTheme;
import theme.AppThemeKt;

import Y1.ClipKt;

import b2.Color;

import theme.ThemeOptions;

import f2.Painter;

import kotlin.jvm.functions.Function2;

import dimens.Dimens;

import androidx.compose.ui.layout.MeasurePolicy;

import t1.ButtonDefaults;
import t1.ButtonKt;
import t1.IconKt;
import t1.ProgressIndicatorKt;
import t1.TextKt;

import u2.ComposeUiNode;

import kotlin.Unit;

import z1.ComposablesKt;
import z1.Composer;
import z1.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import z1.RecomposeScopeImplKt;
import z1.ScopeUpdateScope;
import androidx.compose.runtime.State;
import z1.Updater;

import z2.PainterResources_androidKt;

/**
 * Top-level composables for a standard button that shows either a loading indicator or a row of
 * optional leading icon, text and trailing icon, with colors picked from the resolved appearance
 * and the pressed state.
 */
public abstract class ClerkButtonKt {

    /**
     * Draws the button label. When isLoading is true, only a progress indicator is drawn and the
     * icons and text are ignored. Otherwise the icons and text are laid out in a row. Colors come
     * from appearance, and the disabled state is shown through Color.k(…, 0.5f, …). The caller's
     * changed bits say which arguments it already knows to be unchanged. Slots left at zero are
     * filled in here from the composer's answer.
     */
    private static final void renderButtonContent(final boolean isLoading, final IconSlots iconSlots, final boolean enabled, final String text, final ButtonStyle.ButtonSize buttonSize, final PaddingValues contentPadding, final ButtonAppearance appearance, Composer composer, final int changed) {
        // Each parameter owns a few bits of dirty telling whether it changed since the last composition.
        int dirty;
        Composer startedComposer = composer.g(835258951);
        // isLoading owns bits 2 and 4. If the caller set neither bit, the composer is asked, and 4
        // is stored for a true answer and 2 for a false one. Each later slot follows the same
        // pattern at eight times the previous bit pair: 16/32, 128/256, and so on up to
        // 524288/1048576.
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.a(isLoading) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 is the third bit of the iconSlots slot and chooses which of the two composer
            // checks is used. clerkButtonLabel fills it from IconSlots.$stable << 3, and that is
            // the only value this method receives in changed.
            dirty |= ((changed & 64) == 0 ? startedComposer.V(iconSlots) : startedComposer.G(iconSlots)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.a(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.V(text) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startedComposer.c(buttonSize.ordinal()) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startedComposer.V(contentPadding) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= startedComposer.V(appearance) ? 1048576 : 524288;
        }
        // 599186 is the sum of the lower bit of all seven slots (2+16+128+1024+8192+65536+524288).
        // 599187 adds bit 1. The body runs unless the masked dirty equals exactly that value. In
        // the other case only O() is called and nothing is redrawn.
        if (!startedComposer.p((599187 & dirty) != 599186, dirty & 1)) {
            startedComposer.O();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.o(835258951, dirty, -1, "com.dradalin.ui.core.button.standard.ButtonContent (ClerkButton.kt:236)");
            }
            // The loading branch replaces the whole row. Icons and text are not drawn while
            // loading, even if they are given.
            if (isLoading) {
                startedComposer.W(-1840868367);
                // contentPadding is applied to the loading box here. Button also receives the same
                // padding in clerkButtonImplContent, so both apply to the indicator.
                Modifier boxModifier = PaddingKt.l(SizeKt.h(Modifier.d, 0.0f, 1, null), contentPadding);
                MeasurePolicy boxPolicy = BoxKt.i(Alignment.a.e(), false);
                int keyHash = Long.hashCode(ComposablesKt.a(startedComposer, 0));
                CompositionLocalMap localMap = startedComposer.r();
                Modifier materializedModifier = ComposedModifierKt.e(startedComposer, boxModifier);
                ComposeUiNode.Companion companion = ComposeUiNode.n;
                Function0 constructor = companion.b();
                if (startedComposer.j() == null) {
                    ComposablesKt.c();
                }
                startedComposer.J();
                if (startedComposer.e()) {
                    startedComposer.E(constructor);
                } else {
                    startedComposer.t();
                }
                // The node is given its measure policy, locals, key hash and materialized modifier
                // in this fixed sequence. The row branch below repeats the same sequence, so keep
                // the two in step when changing either.
                Composer updater = Updater.b(startedComposer);
                Updater.f(updater, boxPolicy, companion.d());
                Updater.f(updater, localMap, companion.f());
                Updater.f(updater, keyHash, companion.c());
                Updater.d(updater, companion.a());
                Updater.f(updater, materializedModifier, companion.e());
                BoxScopeInstance boxScope = BoxScopeInstance.a;
                float strokeWidth = Dimens.progressStrokeWidth();
                // The indicator uses the content color passed through Color.k with 0.5f, the same
                // form used for disabled text and icons. Its size is Dimens.iconSize() whatever
                // the button size, unlike the row icons.
                long progressColor = Color.k(appearance.getContentColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
                ProgressIndicatorKt.t(SizeKt.t(Modifier.d, Dimens.iconSize()), progressColor, strokeWidth, 0L, 0, 0.0f, startedComposer, 0, 56);
                startedComposer.x();
                startedComposer.R();
            } else {
                startedComposer.W(-1840533288);
                Alignment.Companion alignment = Alignment.a;
                Alignment.Vertical verticalAlignment = alignment.i();
                // Dimens.iconSpacing() is placed between the row's children. A missing icon or
                // text adds no child, so no extra gap appears, e.g. a text-only button has no
                // spacing at all.
                Arrangement.Horizontal arrangement = Arrangement.a.s(Dimens.iconSpacing(), alignment.g());
                MeasurePolicy rowPolicy = RowKt.b(arrangement, verticalAlignment, startedComposer, 48);
                int keyHash = Long.hashCode(ComposablesKt.a(startedComposer, 0));
                CompositionLocalMap localMap = startedComposer.r();
                Modifier materializedModifier = ComposedModifierKt.e(startedComposer, Modifier.d);
                ComposeUiNode.Companion companion = ComposeUiNode.n;
                Function0 constructor = companion.b();
                if (startedComposer.j() == null) {
                    ComposablesKt.c();
                }
                startedComposer.J();
                if (startedComposer.e()) {
                    startedComposer.E(constructor);
                } else {
                    startedComposer.t();
                }
                Composer updater = Updater.b(startedComposer);
                Updater.f(updater, rowPolicy, companion.d());
                Updater.f(updater, localMap, companion.f());
                Updater.f(updater, keyHash, companion.c());
                Updater.d(updater, companion.a());
                Updater.f(updater, materializedModifier, companion.e());
                RowScopeInstance rowScope = RowScopeInstance.a;
                // Only ButtonSize.Small switches to the smaller icon. Every other size uses
                // Dimens.iconSize(), and the same value serves both the leading and trailing icon.
                float iconSize = buttonSize == ButtonStyle.ButtonSize.Small ? Dimens.smallIconSize() : Dimens.iconSize();
                Number leadingIcon = iconSlots.getLeadingIcon();
                // A null leading icon still opens and closes a W/R pair with its own key, as the
                // non-null branch does. Keep both branches paired when editing.
                if (leadingIcon == null) {
                    startedComposer.W(-778787194);
                    startedComposer.R();
                } else {
                    startedComposer.W(-778787193);
                    int iconRes = leadingIcon.intValue();
                    Color leadingColor = iconSlots.getLeadingIconColor();
                    long tint;
                    // A leading icon without its own color takes the theme's icon tint. A given
                    // color is read through u(). In either case the tint is passed through
                    // Color.k(…, 0.5f, …) when enabled is false.
                    if (leadingColor == null) {
                        startedComposer.W(1365406762);
                        tint = AppTheme.INSTANCE.colors(startedComposer, 6).getIconTint();
                        startedComposer.R();
                    } else {
                        startedComposer.W(1365405150);
                        startedComposer.R();
                        tint = leadingColor.u();
                    }
                    Modifier iconModifier = SizeKt.t(Modifier.d, iconSize);
                    // Half alpha marks the disabled state.
                    IconKt.d(PainterResources_androidKt.c(iconRes, startedComposer, 0), null, iconModifier, !enabled ? Color.k(tint, 0.5f, 0.0f, 0.0f, 0.0f, 14, null) : tint, startedComposer, Painter.A | 48, 0);
                    Unit unit = Unit.INSTANCE;
                    startedComposer.R();
                }
                // A null text leaves out the text, leaving only the icons.
                if (text == null) {
                    startedComposer.W(-778447248);
                    startedComposer.R();
                } else {
                    startedComposer.W(-778447247);
                    TextStyle textStyle = appearance.getTextStyle();
                    int overflow = TextOverflow.a.b();
                    long textColor = enabled ? appearance.getContentColor() : Color.k(appearance.getContentColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
                    // text's bits sit at 1024 and 2048; shifting right by 9 and masking with 14
                    // moves them to 2 and 4, the first slot of the text call.
                    TextKt.j(text, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, startedComposer, dirty >> 9 & 14, 24960, 110586);
                    Unit unit2 = Unit.INSTANCE;
                    startedComposer.R();
                }
                // The trailing icon repeats the leading icon's rules: null skips it, a null color
                // falls back to the theme icon tint, and disabled applies the 0.5f form. It uses
                // its own distinct group keys.
                Number trailingIcon = iconSlots.getTrailingIcon();
                if (trailingIcon == null) {
                    startedComposer.W(-778163629);
                    startedComposer.R();
                } else {
                    startedComposer.W(-778163628);
                    int iconRes = trailingIcon.intValue();
                    Color trailingColor = iconSlots.getTrailingIconColor();
                    long tint;
                    if (trailingColor == null) {
                        startedComposer.W(-513048766);
                        tint = AppTheme.INSTANCE.colors(startedComposer, 6).getIconTint();
                        startedComposer.R();
                    } else {
                        startedComposer.W(-513050409);
                        startedComposer.R();
                        tint = trailingColor.u();
                    }
                    IconKt.d(PainterResources_androidKt.c(iconRes, startedComposer, 0), null, SizeKt.t(Modifier.d, iconSize), !enabled ? Color.k(tint, 0.5f, 0.0f, 0.0f, 0.0f, 14, null) : tint, startedComposer, Painter.A | 48, 0);
                    Unit unit3 = Unit.INSTANCE;
                    startedComposer.R();
                }
                startedComposer.x();
                startedComposer.R();
            }
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        }
        // When the composer returns a scope, a lambda is registered that calls updateButtonContent
        // with the same arguments and the original changed value. The dirty bits computed here are
        // not passed on.
        ScopeUpdateScope scopeUpdateScope = startedComposer.l();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((restartComposer, restartChanged) -> updateButtonContent(isLoading, iconSlots, enabled, text, buttonSize, contentPadding, appearance, changed, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    private static final Unit updateButtonContent(boolean isLoading, IconSlots iconSlots, boolean enabled, String text, ButtonStyle.ButtonSize buttonSize, PaddingValues contentPadding, ButtonAppearance appearance, int changed, Composer composer, int recomposeChanged) {
        // Bit 1 is added to changed before it is passed through RecomposeScopeImplKt.a. The other
        // slot bits stay as the first caller gave them.
        renderButtonContent(isLoading, iconSlots, enabled, text, buttonSize, contentPadding, appearance, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. Only text and onClick have no default; the defaults mask marks each
     * other argument as omitted. changed holds the caller's per-argument bits in three-bit slots:
     * text at 2/4, onClick at 16/32, modifier at 128/256, and onward in that order up to
     * themeOptions at 33554432/67108864.
     */
    public static final void clerkButton(final String text, final Function0 onClick, Modifier modifier, boolean enabled, boolean isLoading, PaddingValues contentPadding, ButtonStyle buttonStyle, IconSlots iconSlots, ThemeOptions themeOptions, Composer composer, final int changed, final int defaults) {
        IconSlots actualIconSlots = iconSlots;
        ThemeOptions actualOptions = themeOptions;
        int dirty;
        Intrinsics.h(onClick, "onClick");
        Composer startedComposer = composer.g(-164416985);
        // A null text is allowed. It is compared like any other value and later leaves the label
        // with icons only.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.V(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // onClick is checked with G rather than V and has no default bit, so every call must
            // supply it.
            dirty |= startedComposer.G(onClick) ? 32 : 16;
        }
        // Bits of defaults mark omitted arguments: 4 modifier, 8 enabled, 16 isLoading, 32
        // contentPadding, 64 buttonStyle, 128 iconSlots and 256 themeOptions; text and onClick
        // have no default bit.
        int defaultModifier = defaults & 4;
        Modifier actualModifier = modifier;
        if (defaultModifier == 0) {
            if ((changed & 384) == 0) {
                dirty |= startedComposer.V(modifier) ? 256 : 128;
            }
        } else {
            // An omitted modifier stores 384, both bits of its slot, without asking the composer.
            // The same is done for enabled (3072), isLoading (24576), contentPadding (196608) and
            // themeOptions (100663296).
            dirty |= 384;
        }
        int defaultEnabled = defaults & 8;
        if (defaultEnabled == 0) {
            if ((changed & 3072) == 0) {
                dirty |= startedComposer.a(enabled) ? 2048 : 1024;
            }
        } else {
            dirty |= 3072;
        }
        int defaultLoading = defaults & 16;
        if (defaultLoading == 0) {
            if ((changed & 24576) == 0) {
                dirty |= startedComposer.a(isLoading) ? 16384 : 8192;
            }
        } else {
            dirty |= 24576;
        }
        int defaultPadding = defaults & 32;
        PaddingValues actualPadding = contentPadding;
        if (defaultPadding == 0) {
            if ((changed & 196608) == 0) {
                dirty |= startedComposer.V(contentPadding) ? 131072 : 65536;
            }
        } else {
            dirty |= 196608;
        }
        if ((1572864 & changed) == 0) {
            // An omitted buttonStyle short-circuits the && and stores the lower bit 524288 without
            // asking the composer. iconSlots on the next line does the same with 4194304.
            dirty |= (defaults & 64) == 0 && ((changed & 2097152) == 0 ? startedComposer.V(buttonStyle) : startedComposer.G(buttonStyle)) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= (defaults & 128) == 0 && ((16777216 & changed) == 0 ? startedComposer.V(iconSlots) : startedComposer.G(iconSlots)) ? 8388608 : 4194304;
        }
        int defaultOptions = defaults & 256;
        // optionsFlag starts as both themeOptions bits, 33554432 | 67108864, so an omitted
        // themeOptions marks its slot with both bits set.
        int optionsFlag = 100663296;
        if (defaultOptions == 0) {
            if ((changed & 100663296) == 0) {
                optionsFlag = ((changed & 134217728) == 0 ? startedComposer.V(themeOptions) : startedComposer.G(themeOptions)) ? 67108864 : 33554432;
                dirty |= optionsFlag;
            }
        } else {
            dirty |= optionsFlag;
        }
        ButtonStyle actualStyle;
        // 38347922 is the lower bit of each of the nine slots (the 599186 pattern plus 4194304 and
        // 33554432). Adding bit 1 gives the mask. If the test fails, the arguments are kept as
        // given and no default is filled in.
        if (!startedComposer.p((38347923 & dirty) != 38347922, dirty & 1)) {
            startedComposer.O();
            actualStyle = buttonStyle;
        } else {
            startedComposer.H();
            // Defaults are substituted only when the caller's bit 1 is clear or Q() returns true.
            // On a restart, bit 1 is set, so the values captured in the restart lambda are used as
            // they are.
            if ((changed & 1) == 0 || startedComposer.Q()) {
                if (defaultModifier != 0) {
                    actualModifier = Modifier.d;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                isLoading = defaultLoading != 0 ? false : isLoading;
                if (defaultPadding != 0) {
                    // The contentPadding default is built here, in each composition that takes
                    // this branch, and not shared.
                    actualPadding = PaddingKt.g(0.0f, 0.0f, 3, null);
                }
                if ((defaults & 64) != 0) {
                    actualStyle = ButtonStyleDefaults.styleWithDefaults(ButtonStyleDefaults.INSTANCE, null, null, null, null, 15, null);
                    // -3670017 is ~3670016, which clears bits 524288, 1048576 and 2097152, the
                    // whole buttonStyle slot. A defaulted style is therefore passed on with no
                    // change information. -29360129 below clears 4194304, 8388608 and 16777216 for
                    // iconSlots in the same way.
                    dirty &= -3670017;
                } else {
                    actualStyle = buttonStyle;
                }
                if ((defaults & 128) != 0) {
                    actualIconSlots = ButtonStyleDefaults.INSTANCE.iconSlots(null, null, null, null, startedComposer, 24576, 15);
                    dirty &= -29360129;
                }
                if (defaultOptions != 0) {
                    // An omitted themeOptions is passed on as null, not as a default object.
                    actualOptions = null;
                }
            } else {
                // On this path the omitted arguments are not filled in. The style and icon-slot
                // slots are still cleared so that stale default markers are not passed on.
                startedComposer.O();
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
                if ((defaults & 128) != 0) {
                    dirty &= -29360129;
                }
                actualStyle = buttonStyle;
            }
            startedComposer.y();
            if (ComposerKt.k()) {
                ComposerKt.o(-164416985, dirty, -1, "com.dradalin.ui.core.button.standard.ClerkButton (ClerkButton.kt:82)");
            }
            // A new interaction source is built only when the composer returns the Composer.a.a()
            // value, and it is then handed to v. Otherwise the object the composer returns is
            // used, so the pressed reading and Button work on that same source.
            Object remembered = startedComposer.D();
            if (remembered == Composer.a.a()) {
                remembered = InteractionSourceKt.a();
                startedComposer.v(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            // The pressed flag is read each time this body runs, and a new ButtonState is built
            // from isLoading, enabled and pressed on every pass.
            boolean pressed = readState(PressInteractionKt.a(interactionSource, startedComposer, 6));
            // Each slot is moved from this function's layout to clerkButtonImpl's, e.g. modifier
            // 256 << 12 = 1048576 (slot 6), contentPadding 131072 >> 3 = 16384 (slot 4) and
            // buttonStyle 1048576 >> 9 = 2048 (slot 3); text, onClick, iconSlots and themeOptions
            // keep their positions, and the interaction source slot is fixed at 196608.
            clerkButtonImpl(text, onClick, new ButtonState(isLoading, enabled, pressed), actualStyle, actualPadding, interactionSource, actualModifier, actualIconSlots, actualOptions, startedComposer,
                    dirty & 234881024 | (dirty & 14 | 196608 | dirty & 112 | ButtonStyle.$stable << 9 | dirty >> 9 & 7168 | dirty >> 3 & 57344
                    | dirty << 12 & 3670016 | IconSlots.$stable << 21 | 29360128 & dirty | ThemeOptions.$stable << 24), 0);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        }
        // The restart lambda captures the resolved values, not the raw parameters, together with
        // the original changed and defaults. A restart with bit 1 set then skips substitution and
        // uses these values directly.
        final boolean finalLoading = isLoading;
        ScopeUpdateScope scopeUpdateScope = startedComposer.l();
        if (scopeUpdateScope != null) {
            final Modifier finalModifier = actualModifier;
            final boolean finalEnabled = enabled;
            final PaddingValues finalPadding = actualPadding;
            final ButtonStyle finalStyle = actualStyle;
            final IconSlots finalIconSlots = actualIconSlots;
            final ThemeOptions finalOptions = actualOptions;
            scopeUpdateScope.a((restartComposer, restartChanged) -> updateClerkButton(text, onClick, finalModifier, finalEnabled, finalLoading, finalPadding, finalStyle, finalIconSlots, finalOptions, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Unwraps the State's Boolean. It is called during composition, so the read happens inside
     * clerkButton's body.
     */
    private static final boolean readState(State<Boolean> pressed) {
        return pressed.getValue().booleanValue();
    }

    private static final Unit updateClerkButton(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean isLoading, PaddingValues contentPadding, ButtonStyle buttonStyle, IconSlots iconSlots, ThemeOptions themeOptions, int changed, int defaults, Composer composer, int recomposeChanged) {
        // Replays clerkButton with the original defaults mask and changed | 1, passed through
        // RecomposeScopeImplKt.a.
        clerkButton(text, onClick, modifier, enabled, isLoading, contentPadding, buttonStyle, iconSlots, themeOptions, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Applies the options theme around the button body; modifier, iconSlots and themeOptions may
     * be omitted through defaults bits 64, 128 and 256.
     */
    private static final void clerkButtonImpl(final String text, final Function0 onClick, final ButtonState state, final ButtonStyle style, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, Modifier modifier, IconSlots iconSlots, ThemeOptions themeOptions, Composer composer, final int changed, final int defaults) {
        ThemeOptions actualOptions = themeOptions;
        int dirty;
        Composer startedComposer = composer.g(-630805660);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.V(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.G(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.V(state) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? startedComposer.V(style) : startedComposer.G(style)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startedComposer.V(contentPadding) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startedComposer.V(interactionSource) ? 131072 : 65536;
        }
        // Here bit 64 of defaults marks an omitted modifier, not bit 4 as in clerkButton. The two
        // masks have different layouts, so do not copy one into the other.
        int defaultModifier = defaults & 64;
        Modifier actualModifier = modifier;
        if (defaultModifier == 0) {
            if ((1572864 & changed) == 0) {
                dirty |= startedComposer.V(modifier) ? 1048576 : 524288;
            }
        } else {
            dirty |= 1572864;
        }
        if ((12582912 & changed) == 0) {
            // An omitted iconSlots stores 4194304 without asking the composer. When substituted
            // below, its slot is cleared with -29360129, as in clerkButton.
            dirty |= (defaults & 128) == 0 && ((16777216 & changed) == 0 ? startedComposer.V(iconSlots) : startedComposer.G(iconSlots)) ? 8388608 : 4194304;
        }
        int defaultOptions = defaults & 256;
        int optionsFlag = 100663296;
        if (defaultOptions == 0) {
            if ((changed & 100663296) == 0) {
                optionsFlag = ((changed & 134217728) == 0 ? startedComposer.V(themeOptions) : startedComposer.G(themeOptions)) ? 67108864 : 33554432;
                dirty |= optionsFlag;
            }
        } else {
            dirty |= optionsFlag;
        }
        IconSlots actualIconSlots;
        // The same nine-slot mask as clerkButton, but the slots here are text, onClick, state,
        // style, contentPadding, interactionSource, modifier, iconSlots and themeOptions.
        if (!startedComposer.p((38347923 & dirty) != 38347922, dirty & 1)) {
            startedComposer.O();
            actualIconSlots = iconSlots;
        } else {
            startedComposer.H();
            if ((changed & 1) == 0 || startedComposer.Q()) {
                actualModifier = defaultModifier != 0 ? Modifier.d : actualModifier;
                if ((defaults & 128) != 0) {
                    actualIconSlots = ButtonStyleDefaults.INSTANCE.iconSlots(null, null, null, null, startedComposer, 24576, 15);
                    dirty &= -29360129;
                } else {
                    actualIconSlots = iconSlots;
                }
                // An omitted themeOptions becomes null and is passed to withTheme as null.
                actualOptions = defaultOptions != 0 ? null : actualOptions;
            } else {
                startedComposer.O();
                actualIconSlots = iconSlots;
                dirty = (defaults & 128) != 0 ? dirty & -29360129 : dirty;
            }
            startedComposer.y();
            if (ComposerKt.k()) {
                ComposerKt.o(-630805660, dirty, -1, "com.dradalin.ui.core.button.standard.ClerkButtonImpl (ClerkButton.kt:168)");
            }
            // Final copies are needed because the content lambda captures them. The lambda is
            // rebuilt on every pass, under the same key passed to ComposableLambdaKt.d.
            final Modifier contentModifier = actualModifier;
            final IconSlots contentIconSlots = actualIconSlots;
            // The themeOptions bits (33554432 to 134217728) shifted right by 24 land in 2 to 8,
            // the first slot of withTheme.
            AppThemeKt.withTheme(actualOptions, ComposableLambdaKt.d(-1427437633, true,
                    (Function2) (contentComposer, contentChanged) -> clerkButtonImplContent(style, state, contentModifier, onClick, contentPadding, interactionSource, contentIconSlots, text, (Composer) contentComposer, (Integer) contentChanged),
                    startedComposer, 54), startedComposer, ThemeOptions.$stable | 48 | dirty >> 24 & 14, 0);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
            actualModifier = contentModifier;
        }
        // The restart lambda again captures the resolved modifier, icon slots and options with the
        // original changed and defaults. A replay therefore gives the same inputs.
        ScopeUpdateScope scopeUpdateScope = startedComposer.l();
        if (scopeUpdateScope != null) {
            final Modifier finalModifier = actualModifier;
            final IconSlots finalIconSlots = actualIconSlots;
            final ThemeOptions finalOptions = actualOptions;
            scopeUpdateScope.a((restartComposer, restartChanged) -> updateClerkButtonImpl(text, onClick, state, style, contentPadding, interactionSource, finalModifier, finalIconSlots, finalOptions, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Button body: resolves the appearance from style and pressed state, sizes and clips the
     * button, then hands the label to renderButtonContent.
     */
    private static final Unit clerkButtonImplContent(final ButtonStyle buttonStyle, final ButtonState buttonState, final Modifier modifier, final Function0 onClick, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, final IconSlots iconSlots, final String text, Composer composer, int changed) {
        // The body is skipped only when the lambda's low two changed bits equal exactly 2 and the
        // call to p with bit 1 returns false.
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.O();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.o(-1427437633, changed, -1, "com.dradalin.ui.core.button.standard.ClerkButtonImpl.<anonymous> (ClerkButton.kt:170)");
            }
            // The appearance is resolved again each time the pressed flag in ButtonState changes.
            // It supplies the height, the container and content colors, and the text style used by
            // every part of the body below.
            final ButtonAppearance appearance = ButtonColors.resolve(buttonStyle, buttonState.isPressed(), composer, ButtonStyle.$stable);
            // The appearance height is applied first, and the caller's modifier is then combined
            // onto it with i1. The clip on the next line wraps both.
            Modifier sizedModifier = SizeKt.i(Modifier.d, appearance.getHeight()).i1(modifier);
            AppTheme theme = AppTheme.INSTANCE;
            // shapes is read twice: once to clip the whole modifier and once as the shape argument
            // of Button. Both reads use the same theme call, so the clip and the button shape come
            // from one source.
            Modifier clippedModifier = ClipKt.a(sizedModifier, theme.shapes(composer, 6));
            Y0.j_2 buttonShape = theme.shapes(composer, 6);
            boolean buttonEnabled = buttonState.isEnabled();
            BorderStroke border;
            // Only the Secondary variant gets a border, with width Dimens.borderWidth() and the
            // theme border color through Color.k with 0.08f. Every other variant passes a null
            // border.
            if (buttonStyle.getVariant() == ButtonStyle.ButtonVariant.Secondary) {
                composer.W(-322791418);
                border = BorderStrokeKt.a(Dimens.borderWidth(), Color.k(theme.colors(composer, 6).getBorderColor(), 0.08f, 0.0f, 0.0f, 0.0f, 14, null));
                composer.R();
            } else {
                composer.W(-322695287);
                composer.R();
                border = null;
            }
            // The button receives the state's enabled flag, so clicks follow ButtonState, while
            // the loading flag only changes the label. The colors are built from the container
            // color and its Color.k(…, 0.5f, …) form. The label lambda closes over the appearance
            // resolved above.
            ButtonKt.i(onClick, clippedModifier, buttonEnabled, buttonShape,
                    ButtonDefaults.a.b(appearance.getContainerColor(), 0L, Color.k(appearance.getContainerColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), 0L, composer, 24576, 10),
                    null, border, contentPadding, interactionSource,
                    ComposableLambdaKt.d(-974555217, true,
                    (Function3) (scope, labelComposer, labelChanged) -> clerkButtonLabel(buttonState, buttonStyle, iconSlots, text, contentPadding, appearance, (RowScope) scope, (Composer) labelComposer, (Integer) labelChanged),
                    composer, 54), composer, 805306368, 32);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit clerkButtonLabel(ButtonState buttonState, ButtonStyle buttonStyle, IconSlots iconSlots, String text, PaddingValues contentPadding, ButtonAppearance appearance, RowScope Button, Composer composer, int changed) {
        Intrinsics.h(Button, "$this$Button");
        // Here bits 1 and 16 are masked, since slot 2/4 holds the RowScope receiver and 16/32 the
        // composer slot. The body runs unless the result is exactly 16 and p also returns false.
        if (!composer.p((changed & 17) != 16, changed & 1)) {
            composer.O();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.o(-974555217, changed, -1, "com.dradalin.ui.core.button.standard.ClerkButtonImpl.<anonymous>.<anonymous> (ClerkButton.kt:196)");
            }
            // Only IconSlots.$stable << 3 is passed as changed. Every other slot is zero, so
            // renderButtonContent asks the composer about each remaining argument itself.
            renderButtonContent(buttonState.isLoading(), iconSlots, buttonState.isEnabled(), text, buttonStyle.getSize(), contentPadding, appearance, composer, IconSlots.$stable << 3);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit updateClerkButtonImpl(String text, Function0 onClick, ButtonState buttonState, ButtonStyle buttonStyle, PaddingValues contentPadding, MutableInteractionSource interactionSource, Modifier modifier, IconSlots iconSlots, ThemeOptions themeOptions, int changed, int defaults, Composer composer, int recomposeChanged) {
        // Replays clerkButtonImpl with its own defaults mask and changed | 1, passed through
        // RecomposeScopeImplKt.a, mirroring updateClerkButton.
        clerkButtonImpl(text, onClick, buttonState, buttonStyle, contentPadding, interactionSource, modifier, iconSlots, themeOptions, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
