/*
 * Holds 32 int identifiers as public static non-final fields on an abstract holder. They are read
 * at run time, can be reassigned by any code, and cannot serve as switch case labels. The value
 * order differs from the name order in one place.
 */
package app.res;

/** Style resource IDs. */
public abstract class StyleIds {
  /**
   * styleId01 to styleId06 ascend from 2131886550 to 2131886681.
   */
  public static int styleId01 = 2131886550;
  public static int styleId02 = 2131886551;
  public static int styleId03 = 2131886552;
  public static int styleId04 = 2131886553;
  public static int styleId05 = 2131886604;
  public static int styleId06 = 2131886681;
  /**
   * styleId07 falls to 2131886153 and starts a second ascending run. It ends at styleId32 =
   * 2131886549, just below styleId01.
   */
  public static int styleId07 = 2131886153;
  public static int styleId08 = 2131886154;
  public static int styleId09 = 2131886155;
  public static int styleId10 = 2131886205;
  public static int styleId11 = 2131886206;
  public static int styleId12 = 2131886207;
  public static int styleId13 = 2131886217;
  public static int styleId14 = 2131886306;
  public static int styleId15 = 2131886310;
  public static int styleId16 = 2131886360;
  public static int styleId17 = 2131886376;
  public static int styleId18 = 2131886498;
  public static int styleId19 = 2131886509;
  public static int styleId20 = 2131886510;
  public static int styleId21 = 2131886511;
  public static int styleId22 = 2131886512;
  public static int styleId23 = 2131886513;
  public static int styleId24 = 2131886514;
  public static int styleId25 = 2131886525;
  public static int styleId26 = 2131886526;
  public static int styleId27 = 2131886531;
  public static int styleId28 = 2131886532;
  public static int styleId29 = 2131886540;
  public static int styleId30 = 2131886547;
  public static int styleId31 = 2131886548;
  public static int styleId32 = 2131886549;
}
