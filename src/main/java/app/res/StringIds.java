/*
 * Holds 34 int identifiers as public static non-final fields on an abstract holder. Each read gets
 * the current value, and an assignment anywhere affects every user. Values do not rise with the
 * name number, so the numbering cannot be used to order or look up values.
 */
package app.res;

/** String resource IDs. */
public abstract class StringIds {
  /**
   * stringId01 to stringId08 ascend from 2131952808 to 2131952884.
   */
  public static int stringId01 = 2131952808;
  public static int stringId02 = 2131952809;
  public static int stringId03 = 2131952812;
  public static int stringId04 = 2131952816;
  public static int stringId05 = 2131952817;
  public static int stringId06 = 2131952841;
  public static int stringId07 = 2131952876;
  public static int stringId08 = 2131952884;
  /**
   * stringId09 drops to 2131951950. It starts a second ascending run through stringId34 =
   * 2131952798, every value of which is below stringId01.
   */
  public static int stringId09 = 2131951950;
  public static int stringId10 = 2131952030;
  public static int stringId11 = 2131952131;
  public static int stringId12 = 2131952202;
  public static int stringId13 = 2131952208;
  public static int stringId14 = 2131952260;
  public static int stringId15 = 2131952267;
  public static int stringId16 = 2131952273;
  public static int stringId17 = 2131952281;
  public static int stringId18 = 2131952283;
  public static int stringId19 = 2131952287;
  public static int stringId20 = 2131952289;
  public static int stringId21 = 2131952295;
  public static int stringId22 = 2131952552;
  public static int stringId23 = 2131952553;
  public static int stringId24 = 2131952554;
  public static int stringId25 = 2131952555;
  public static int stringId26 = 2131952561;
  public static int stringId27 = 2131952562;
  public static int stringId28 = 2131952579;
  public static int stringId29 = 2131952676;
  public static int stringId30 = 2131952729;
  public static int stringId31 = 2131952775;
  public static int stringId32 = 2131952776;
  public static int stringId33 = 2131952784;
  public static int stringId34 = 2131952798;
}
