/*
 * Draws a "more" icon button that opens a dropdown menu of item actions, and reports the chosen
 * item's action to a caller-supplied callback. itemMoreMenu works out which arguments changed,
 * fills in defaults for the modifier, icon, icon colour and description text, and remembers a
 * boolean expanded state that starts false. It then hands a dropdown box a content block
 * (menuBoxContent) holding the anchor button and the menu; the menu body (dropdownContent) builds
 * one entry per visible item. The button sets the state to true, while dismissing the menu or
 * clicking an item sets it back to false. A restart scope re-runs itemMoreMenu through
 * itemMoreMenuWithDefaults with the same arguments when this part of the UI must be redrawn.
 */
package ui.core.menu;

import kotlinx.collections.immutable.ImmutableList;

import composables.ComposableBlock;
import composables.ComposableLambdas;

import kotlin.Unit;

import dimens.Dimens;

import foundation.BackgroundModifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import graphics.ColorValue;

import icons.MoreVertIcon;

import iconsets.IconSets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ColumnReceiver;
import layout.IntrinsicModifiers;
import layout.IntrinsicSizeKind;
import layout.PaddingSpec;
import layout.Paddings;

import material.AnchorKind;
import material.DropdownBox;
import material.DropdownBoxReceiver;
import material.IconButtons;
import material.IconViews;
import material.LocalContent;
import material.MenuItemPalette;
import material.MenuStyles;
import material.Menus;
import material.Texts;

import modifiers.UiModifier;

import res.StringIds;

import resources.StringRes;

import runtime.ChangedFlags;
import runtime.MutableStateRef;
import runtime.RestartScope;
import runtime.StateFactory;
import runtime.StateRef;
import runtime.Tracing;
import runtime.UiComposer;

import saveable.Saveables;

import semantics.SemanticsModifiers;
import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;
import semantics.UiRole;

import shapes.ShapeSpec;

import theme.AppTheme;

import unit.DpOffsetUnit;
import unit.DpUnit;

/**
 * Only static members, so the class is a holder and is never instantiated for state; all per-use
 * state lives in the composer.
 */
public abstract class ItemMoreMenu {
    /**
     * dropDownItems must iterate as MoreMenuItem values and onClick receives an item's action.
     * Bits 4, 8, 16 and 32 of defaultMask select the defaults for modifier, icon, iconColor and
     * text. changed carries the caller's change flags, and its bit 1 marks a forced restart.
     */
    public static final void itemMoreMenu(ImmutableList dropDownItems, Function1 onClick, UiModifier modifier, VectorImage icon, long iconColor, String text, UiComposer parentComposer, int changed, int defaultMask) {
        int dirty = changed;
        UiModifier currentModifier;
        VectorImage currentIcon;
        long currentIconColor;
        String currentText;
        // Opens the restartable group; the matching endRestart below must run on every path, so no
        // early return may be added between them.
        UiComposer composer = parentComposer.beginRestart(1057918310);
        // Per parameter slot: the higher bit marks a changed argument, the lower bit an unchanged one
        if ((changed & 6) == 0) {
            // Bit 8 of changed chooses instance comparison over equality for the list; the result
            // lands in the list's slot as 4 (changed) or 2 (unchanged).
            dirty = (((changed & 8) == 0 ? composer.hasChanged(dropDownItems) : composer.instanceChanged(dropDownItems)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.instanceChanged(onClick) ? 32 : 16;
        }
        // A defaulted modifier is recorded as 384 (both slot bits), so it is neither reported as
        // unchanged nor compared against the previous value.
        int modifierDefault = defaultMask & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= composer.hasChanged(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // The icon, iconColor and text slots follow one pattern: a defaulted argument is marked
        // unchanged for now, and its slot is cleared later when the real default is filled in.
        if ((changed & 3072) == 0) {
            if ((defaultMask & 8) == 0) {
                currentIcon = icon;
                if (composer.hasChanged(icon)) {
                    dirty |= 2048;
                } else {
                    dirty |= 1024;
                }
            } else {
                currentIcon = icon;
                dirty |= 1024;
            }
        } else {
            currentIcon = icon;
        }
        if ((changed & 24576) == 0) {
            int iconColorDefault = defaultMask & 16;
            currentIconColor = iconColor;
            // The long overload compares the packed colour by value, with no boxing; a defaulted
            // colour skips the comparison and is marked unchanged.
            if (iconColorDefault == 0 && composer.longChanged(currentIconColor)) {
                dirty |= 16384;
            } else {
                dirty |= 8192;
            }
        } else {
            currentIconColor = iconColor;
        }
        if ((changed & 196608) == 0) {
            if ((defaultMask & 32) == 0) {
                currentText = text;
                if (composer.hasChanged(currentText)) {
                    dirty |= 131072;
                } else {
                    dirty |= 65536;
                }
            } else {
                currentText = text;
                dirty |= 65536;
            }
        } else {
            currentText = text;
        }
        // 74899 sums the low "unchanged" bit of every slot plus bit 1. So the body is skipped only
        // when dirty masked by it equals 74898, meaning every argument reported unchanged and no
        // forced run.
        if (composer.shouldRun((74899 & dirty) != 74898, 1 & dirty)) {
            composer.beginDefaults();
            // Fill in defaults unless this is a restart with still valid defaults
            if ((changed & 1) == 0 || composer.defaultsInvalid()) {
                if (modifierDefault != 0) {
                    currentModifier = UiModifier.empty;
                }
                if ((defaultMask & 8) != 0) {
                    currentIcon = MoreVertIcon.get(IconSets.standard);
                    // -7169 is the complement of 7168 (1024+2048+4096) and clears the icon slot,
                    // so a freshly built default icon is no longer claimed to be unchanged; the
                    // two masks below do the same for the colour and text slots.
                    dirty &= -7169;
                }
                if ((defaultMask & 16) != 0) {
                    currentIconColor = AppTheme.INSTANCE.colors(composer, 6).mutedContent();
                    dirty &= -57345;
                }
                if ((defaultMask & 32) != 0) {
                    currentText = StringRes.get(StringIds.moreMenuDescription, composer, 0);
                    dirty &= -458753;
                }
            } else {
                // On a restart with valid defaults the defaults group is skipped, yet the slot
                // bits for defaulted arguments are still cleared so the dirty value matches a
                // fresh run.
                composer.skipRest();
                if ((defaultMask & 8) != 0) {
                    dirty &= -7169;
                }
                if ((defaultMask & 16) != 0) {
                    dirty &= -57345;
                }
                if ((defaultMask & 32) != 0) {
                    dirty &= -458753;
                }
            }
            composer.endDefaults();
            if (Tracing.isActive()) {
                Tracing.begin(1057918310, dirty, -1, "com.example.ui.core.menu.ItemMoreMenu (ItemMoreMenu.kt:50)");
            }
            Object[] inputs = new Object[0];
            Object rememberedFactory = composer.remembered();
            UiComposer.Markers markers = UiComposer.markers;
            // The factory lambda is stored once and reused, so rememberSaved always gets the same
            // function instance.
            if (rememberedFactory == markers.empty()) {
                rememberedFactory = (Function0) () -> createExpandedState();
                composer.storeRemembered(rememberedFactory);
            }
            // Empty inputs mean the state is never re-keyed; it is created by createExpandedState
            // the first time and reused afterwards.
            MutableStateRef expandedState = (MutableStateRef) Saveables.rememberSaved(inputs, (Function0) rememberedFactory, composer, 48);
            // Shifting by 3 and masking with 14 moves the onClick slot (16/32) down to the first
            // slot position (2/4). Click handlers read the callback from onClickState at click
            // time, so they never hold a stale callback.
            StateRef onClickState = StateFactory.updatedState(onClick, composer, (dirty >> 3) & 14);
            boolean expanded = isExpanded(expandedState);
            // The change lambda is rebuilt only if the state object itself differs or nothing was
            // stored yet, which keeps the callback passed to DropdownBox.box stable between runs.
            boolean stateChanged = composer.hasChanged(expandedState);
            Object rememberedChange = composer.remembered();
            if (stateChanged || rememberedChange == markers.empty()) {
                rememberedChange = (Function1) value -> onExpandedChange(expandedState, (Boolean) value);
                composer.storeRemembered(rememberedChange);
            }
            // The copies are effectively final locals for capture by the content lambda, because
            // the current values are reassigned above.
            UiModifier boxModifier = currentModifier;
            VectorImage boxIcon = currentIcon;
            String boxText = currentText;
            long boxIconColor = currentIconColor;
            // The content block gets a fixed key and is remembered, so later runs reuse it and
            // re-run only the parts whose inputs changed.
            DropdownBox.box(expanded, (Function1) rememberedChange, null, ComposableLambdas.rememberBlock(558194684, true,
                    (Function3) (scope, innerComposer, innerChanged) -> menuBoxContent(boxModifier, expandedState, boxIcon, boxText, boxIconColor, dropDownItems, onClickState, (DropdownBoxReceiver) scope, (UiComposer) innerComposer, (Integer) innerChanged),
                    composer, 54), composer, 3072, 4);
            if (Tracing.isActive()) {
                Tracing.end();
            }
        } else {
            composer.skipRest();
        }
        // endRestart returns null when nothing read in this scope can trigger a redraw; otherwise
        // the scope is given a way to call back in with the final, defaulted values.
        RestartScope restartScope = composer.endRestart();
        if (restartScope != null) {
            UiModifier finalModifier = currentModifier;
            VectorImage finalIcon = currentIcon;
            long finalIconColor = currentIconColor;
            String finalText = currentText;
            restartScope.update((restartComposer, force) -> itemMoreMenuWithDefaults(dropDownItems, onClick, finalModifier, finalIcon, finalIconColor, finalText, changed, defaultMask, (UiComposer) restartComposer, (Integer) force));
        }
    }

    /**
     * The new state starts false, so the menu is closed on first display.
     */
    private static final MutableStateRef createExpandedState() {
        return StateFactory.mutableState(Boolean.FALSE, null, 2, null);
    }

    private static final boolean isExpanded(MutableStateRef expandedState) {
        return ((Boolean) expandedState.getValue()).booleanValue();
    }

    private static final void setExpanded(MutableStateRef expandedState, boolean expanded) {
        expandedState.setValue(Boolean.valueOf(expanded));
    }

    private static final Function1 currentOnClick(StateRef onClickState) {
        return (Function1) onClickState.getValue();
    }

    /**
     * Passed to the dropdown box as its expanded-change callback, so the box itself can open or
     * close the menu by writing the state.
     */
    private static final Unit onExpandedChange(MutableStateRef expandedState, boolean expanded) {
        expandedState.setValue(Boolean.valueOf(expanded));
        return Unit.INSTANCE;
    }

    /**
     * Content of the dropdown box: an icon button anchored to the box, followed by the dropdown
     * menu placed relative to that anchor. boxScope is the receiver the box supplies.
     */
    private static final Unit menuBoxContent(UiModifier modifier, MutableStateRef expandedState, VectorImage icon, String text, long iconColor, ImmutableList dropDownItems, StateRef onClickState, DropdownBoxReceiver boxScope, UiComposer composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.hasChanged(boxScope) : composer.instanceChanged(boxScope)) ? 4 : 2;
        }
        // 19 covers the boxScope slot (2/4) plus bits 16 and 1; the block is skipped only when the
        // scope is unchanged, bit 16 is set and no run is forced.
        if (!composer.shouldRun((changed & 19) != 18, changed & 1)) {
            composer.skipRest();
        } else {
            if (Tracing.isActive()) {
                Tracing.begin(558194684, changed, -1, "com.example.ui.core.menu.ItemMoreMenu.<anonymous> (ItemMoreMenu.kt:55)");
            }
            // The button must carry the menu anchor modifier so the dropdown is positioned against
            // it; the caller's modifier is applied first.
            UiModifier anchoredModifier = boxScope.menuAnchor(modifier, AnchorKind.Companion.primary(), true);
            Object rememberedSemantics = composer.remembered();
            UiComposer.Markers markers = UiComposer.markers;
            if (rememberedSemantics == markers.empty()) {
                rememberedSemantics = (Function1) receiver -> applyDropdownRole((SemanticsReceiver) receiver);
                composer.storeRemembered(rememberedSemantics);
            }
            // Adds the dropdown role to the button's semantics; the lambda has no inputs, so it is
            // remembered once.
            UiModifier buttonModifier = SemanticsModifiers.semantics(anchoredModifier, false, (Function1) rememberedSemantics, 1, null);
            boolean expandChanged = composer.hasChanged(expandedState);
            Object rememberedExpand = composer.remembered();
            // Rebuilt only when the state object changes, so the button keeps the same click
            // handler between runs.
            if (expandChanged || rememberedExpand == markers.empty()) {
                rememberedExpand = (Function0) () -> expand(expandedState);
                composer.storeRemembered(rememberedExpand);
            }
            IconButtons.iconButton((Function0) rememberedExpand, buttonModifier, false, null, null, null, ComposableLambdas.rememberBlock(1465130650, true,
                    (Function2) (innerComposer, innerChanged) -> itemText(icon, text, iconColor, (UiComposer) innerComposer, (Integer) innerChanged),
                    composer, 54), composer, 1572864, 60);
            // Minimum intrinsic height sizes the menu to its shortest content height before the
            // surface background is painted.
            UiModifier minHeightModifier = IntrinsicModifiers.height(UiModifier.empty, IntrinsicSizeKind.Min);
            AppTheme theme = AppTheme.INSTANCE;
            UiModifier menuModifier = BackgroundModifiers.background(minHeightModifier, theme.colors(composer, 6).surface(), null, 2, null);
            boolean expanded = isExpanded(expandedState);
            ShapeSpec menuShape = theme.menuShape(composer, 6);
            // The menu is shifted left by one spacing unit and down by one; for example, a spacing
            // of 8 gives an offset of (-8, 8).
            float offsetX = DpUnit.of(-Dimens.spacing());
            float offsetY = Dimens.spacing();
            // x in the high 32 bits, y in the low 32 bits
            long packedOffset = ((long) Float.floatToRawIntBits(offsetX) << 32) | (Float.floatToRawIntBits(offsetY) & 4294967295L);
            boolean collapseChanged = composer.hasChanged(expandedState);
            Object rememberedCollapse = composer.remembered();
            if (collapseChanged || rememberedCollapse == markers.empty()) {
                rememberedCollapse = (Function0) () -> collapse(expandedState);
                composer.storeRemembered(rememberedCollapse);
            }
            // The menu shows while the state is true, and dismissing it runs collapse.
            Menus.dropdownMenu(expanded, (Function0) rememberedCollapse, menuModifier, DpOffsetUnit.of(packedOffset), null, null, menuShape, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberBlock(-982163743, true,
                    (Function3) (column, innerComposer, innerChanged) -> dropdownContent(dropDownItems, expandedState, onClickState, (ColumnReceiver) column, (UiComposer) innerComposer, (Integer) innerChanged),
                    composer, 54), composer, 0, 48, 1968);
            if (Tracing.isActive()) {
                Tracing.end();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit applyDropdownRole(SemanticsReceiver receiver) {
        SemanticsSetters.setRole(receiver, UiRole.Companion.dropdown());
        return Unit.INSTANCE;
    }

    /**
     * Opens the menu; this is the icon button's click handler.
     */
    private static final Unit expand(MutableStateRef expandedState) {
        expandedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Content of the anchor button: the icon tinted with iconColor, with text as its content
     * description.
     */
    private static final Unit itemText(VectorImage icon, String text, long iconColor, UiComposer composer, int changed) {
        if (!composer.shouldRun((changed & 3) != 2, changed & 1)) {
            composer.skipRest();
        } else {
            if (Tracing.isActive()) {
                Tracing.begin(1465130650, changed, -1, "com.example.ui.core.menu.ItemMoreMenu.<anonymous>.<anonymous> (ItemMoreMenu.kt:62)");
            }
            IconViews.icon(icon, text, null, iconColor, composer, 0, 4);
            if (Tracing.isActive()) {
                Tracing.end();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit collapse(MutableStateRef expandedState) {
        expandedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Builds the menu body, one entry for each item that is not hidden; with an empty list the
     * menu opens with no entries.
     */
    private static final Unit dropdownContent(ImmutableList dropDownItems, MutableStateRef expandedState, StateRef onClickState, ColumnReceiver column, UiComposer composer, int changed) {
        if (!composer.shouldRun((changed & 17) != 16, changed & 1)) {
            composer.skipRest();
        } else {
            if (Tracing.isActive()) {
                Tracing.begin(-982163743, changed, -1, "com.example.ui.core.menu.ItemMoreMenu.<anonymous>.<anonymous> (ItemMoreMenu.kt:72)");
            }
            // Each item is cast to MoreMenuItem; any other element type fails here with a
            // ClassCastException.
            for (MoreMenuItem item : (Iterable<MoreMenuItem>) dropDownItems) {
                if (!item.isHidden()) {
                    PaddingSpec padding = Paddings.of(Dimens.spacing(), Dimens.spacing());
                    VectorImage itemIcon = item.getIcon();
                    ComposableBlock leadingIcon;
                    // The two branches use different group keys, so switching an item between
                    // having an icon and having none replaces its group instead of reusing stale
                    // slots.
                    if (itemIcon == null) {
                        composer.beginReplace(-2091963684);
                        composer.endReplace();
                        leadingIcon = null;
                    } else {
                        composer.beginReplace(-2091963683);
                        leadingIcon = ComposableLambdas.rememberBlock(-1664629349, true,
                                (Function2) (innerComposer, innerChanged) -> leadingIconContent(itemIcon, (UiComposer) innerComposer, (Integer) innerChanged),
                                composer, 54);
                        composer.endReplace();
                    }
                    boolean enabled = item.isEnabled();
                    MenuStyles menuStyles = MenuStyles.INSTANCE;
                    long textColor;
                    // Destructive items get the theme's danger colour; others use the current
                    // local content colour. Each branch has its own group key, and the group is
                    // closed after the if/else.
                    if (item.isDestructive()) {
                        composer.beginReplace(486718500);
                        textColor = AppTheme.INSTANCE.colors(composer, 6).danger();
                    } else {
                        composer.beginReplace(486719461);
                        textColor = ((ColorValue) composer.consume(LocalContent.color())).packed();
                    }
                    composer.endReplace();
                    // Only the text colour is customised; the zeros and the mask 62 leave the
                    // other colours at their defaults.
                    MenuItemPalette itemColors = menuStyles.itemColors(textColor, 0L, 0L, 0L, 0L, 0L, composer, 1572864, 62);
                    ComposableBlock label = ComposableLambdas.rememberBlock(-1643012498, true,
                            (Function2) (innerComposer, innerChanged) -> itemLabel(item, (UiComposer) innerComposer, (Integer) innerChanged),
                            composer, 54);
                    // Non-short-circuit so every input is recorded with the composer
                    boolean clickChanged = composer.hasChanged(expandedState) | composer.hasChanged(onClickState) | composer.instanceChanged(item);
                    Object rememberedClick = composer.remembered();
                    // The click lambda is rebuilt when the state, the callback holder or the item
                    // instance changes, so it never acts on a stale item.
                    if (clickChanged || rememberedClick == UiComposer.markers.empty()) {
                        rememberedClick = (Function0) () -> onItemClick(item, expandedState, onClickState);
                        composer.storeRemembered(rememberedClick);
                    }
                    // A disabled item still gets its click lambda, but the enabled flag is passed
                    // to the menu item alongside it.
                    Menus.dropdownMenuItem(label, (Function0) rememberedClick, null, leadingIcon, null, enabled, itemColors, padding, null, composer, 6, 276);
                }
            }
            if (Tracing.isActive()) {
                Tracing.end();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws an item's leading icon with no content description, for use as the menu item's leading
     * slot.
     */
    private static final Unit leadingIconContent(VectorImage icon, UiComposer composer, int changed) {
        if (!composer.shouldRun((changed & 3) != 2, changed & 1)) {
            composer.skipRest();
        } else {
            if (Tracing.isActive()) {
                Tracing.begin(-1664629349, changed, -1, "com.example.ui.core.menu.ItemMoreMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ItemMoreMenu.kt:78)");
            }
            IconViews.icon(icon, null, null, 0L, composer, 48, 12);
            if (Tracing.isActive()) {
                Tracing.end();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the item's text in the theme's body typography; 131070 keeps every other text
     * setting at its default.
     */
    private static final Unit itemLabel(MoreMenuItem item, UiComposer composer, int changed) {
        if (!composer.shouldRun((changed & 3) != 2, changed & 1)) {
            composer.skipRest();
        } else {
            if (Tracing.isActive()) {
                Tracing.begin(-1643012498, changed, -1, "com.example.ui.core.menu.ItemMoreMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ItemMoreMenu.kt:80)");
            }
            Texts.text(item.getText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.typography(composer, 6).body(), composer, 0, 0, 131070);
            if (Tracing.isActive()) {
                Tracing.end();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Closes the menu before invoking the current callback with the item's action, so the menu is
     * already closed even if the callback throws.
     */
    private static final Unit onItemClick(MoreMenuItem item, MutableStateRef expandedState, StateRef onClickState) {
        setExpanded(expandedState, false);
        currentOnClick(onClickState).invoke(item.getAction());
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it sets bit 1 of changed so itemMoreMenu treats the call as a forced
     * re-run. defaults are rebuilt only if the composer reports them invalid, and the force
     * argument is not used.
     */
    private static final Unit itemMoreMenuWithDefaults(ImmutableList dropDownItems, Function1 onClick, UiModifier modifier, VectorImage icon, long iconColor, String text, int changed, int defaultMask, UiComposer composer, int force) {
        itemMoreMenu(dropDownItems, onClick, modifier, icon, iconColor, text, composer, ChangedFlags.update(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
