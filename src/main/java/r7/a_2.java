// The avatar's sizes in dp under a minified name: d = the padding around the previewed avatar, j = the side of its loading indicator.
package r7;

public final class a_2 {
    private a_2() {
    }

    public static float d() {
        return Spacing.getScaffoldSpacing();
    }

    public static float j() {
        return dimens.Dimens.iconSize();
    }
}
