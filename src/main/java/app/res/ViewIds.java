/*
 * Holds 56 int identifiers as public static non-final fields on an abstract holder. Each access
 * reads the current shared value, and a write from any code is seen everywhere. Name order matches
 * value order only in stretches, so neither the numbering nor the position of a field tells its
 * value.
 */
package app.res;

/** View resource IDs. */
public abstract class ViewIds {
  /**
   * viewId01 to viewId26 ascend, from 2131296622 to 2131296832.
   */
  public static int viewId01 = 2131296622;
  public static int viewId02 = 2131296623;
  public static int viewId03 = 2131296624;
  public static int viewId04 = 2131296627;
  public static int viewId05 = 2131296634;
  public static int viewId06 = 2131296636;
  public static int viewId07 = 2131296640;
  public static int viewId08 = 2131296643;
  public static int viewId09 = 2131296644;
  public static int viewId10 = 2131296645;
  public static int viewId11 = 2131296646;
  public static int viewId12 = 2131296647;
  public static int viewId13 = 2131296648;
  public static int viewId14 = 2131296649;
  public static int viewId15 = 2131296650;
  public static int viewId16 = 2131296652;
  public static int viewId17 = 2131296759;
  public static int viewId18 = 2131296770;
  public static int viewId19 = 2131296771;
  public static int viewId20 = 2131296825;
  public static int viewId21 = 2131296826;
  public static int viewId22 = 2131296828;
  public static int viewId23 = 2131296829;
  public static int viewId24 = 2131296830;
  public static int viewId25 = 2131296831;
  public static int viewId26 = 2131296832;
  /**
   * From viewId27 to viewId34, odd names take a low series starting at 2131296399 and even names
   * continue above 2131296832.
   */
  public static int viewId27 = 2131296399;
  public static int viewId28 = 2131296833;
  public static int viewId29 = 2131296410;
  public static int viewId30 = 2131296843;
  public static int viewId31 = 2131296412;
  public static int viewId32 = 2131296857;
  public static int viewId33 = 2131296424;
  public static int viewId34 = 2131296865;
  /**
   * From viewId35 the values form one ascending run up to viewId56 = 2131296621, just below
   * viewId01.
   */
  public static int viewId35 = 2131296427;
  public static int viewId36 = 2131296432;
  public static int viewId37 = 2131296450;
  public static int viewId38 = 2131296452;
  public static int viewId39 = 2131296453;
  public static int viewId40 = 2131296520;
  public static int viewId41 = 2131296556;
  public static int viewId42 = 2131296590;
  public static int viewId43 = 2131296591;
  public static int viewId44 = 2131296592;
  public static int viewId45 = 2131296595;
  public static int viewId46 = 2131296597;
  public static int viewId47 = 2131296598;
  public static int viewId48 = 2131296600;
  public static int viewId49 = 2131296607;
  public static int viewId50 = 2131296613;
  public static int viewId51 = 2131296615;
  public static int viewId52 = 2131296616;
  public static int viewId53 = 2131296617;
  public static int viewId54 = 2131296618;
  public static int viewId55 = 2131296620;
  public static int viewId56 = 2131296621;
}
