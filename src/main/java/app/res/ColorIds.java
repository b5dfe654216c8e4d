/*
 * Holds 22 int identifiers as public static, non-final fields on an abstract holder. The values
 * rise with the name number, from 2131492902 at colorId1 to 2131492965 at colorId22. Because the
 * fields are not final, callers read them at run time, and a write by any code changes them for
 * all readers.
 */
package app.res;

/** Color resource IDs. */
public abstract class ColorIds {
  public static int colorId1 = 2131492902;
  public static int colorId2 = 2131492903;
  public static int colorId3 = 2131492914;
  public static int colorId4 = 2131492915;
  public static int colorId5 = 2131492916;
  public static int colorId6 = 2131492926;
  public static int colorId7 = 2131492927;
  public static int colorId8 = 2131492934;
  public static int colorId9 = 2131492935;
  public static int colorId10 = 2131492936;
  public static int colorId11 = 2131492938;
  public static int colorId12 = 2131492939;
  public static int colorId13 = 2131492940;
  public static int colorId14 = 2131492949;
  public static int colorId15 = 2131492950;
  public static int colorId16 = 2131492951;
  public static int colorId17 = 2131492953;
  public static int colorId18 = 2131492955;
  public static int colorId19 = 2131492958;
  public static int colorId20 = 2131492959;
  public static int colorId21 = 2131492964;
  public static int colorId22 = 2131492965;
}
