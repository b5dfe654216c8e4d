/*
 * Holds three consecutive integer resource identifiers as mutable, non-final static fields.
 */
package app.resourceids;

public abstract class DimensionResourceIds {
    public static int resIdFirst = 2131165333;

    public static int resIdSecond = 2131165334;

    public static int resIdThird = 2131165335;
}
