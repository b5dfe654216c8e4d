/*
 * Gives Java callers plain float sizes in dp, which callers turn into Dp with .dp, as the dividers
 * do. The get-prefixed methods return the same values as their plain counterparts.
 * horizontalPadding reads Spacing, so that value has a single source.
 */
package dimens;

/** Sizes shared by the screens, in dp. */
public final class Dimens {
    /**
     * No instances; all members are static.
     */
    private Dimens() {
    }

    /** The base gap between elements. */
    public static float spacing() {
        return 8f;
    }

    /** The same gap, as the sign-up screens read it. */
    public static float getSpacing() {
        return spacing();
    }

    public static float iconSize() {
        return 20f;
    }

    public static float smallIconSize() {
        return 16f;
    }

    /** The gap between a button's icons and its text. */
    public static float iconSpacing() {
        return 8f;
    }

    public static float progressStrokeWidth() {
        return 2f;
    }

    public static float borderWidth() {
        return 1f;
    }

    /** The padding at a screen's left and right edges ([Spacing#horizontalPadding]). */
    public static float horizontalPadding() {
        return Spacing.horizontalPadding();
    }

    public static float getHorizontalPadding() {
        return horizontalPadding();
    }
}
