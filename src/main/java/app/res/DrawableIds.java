/*
 * Holds ten mutable public static int identifiers on an abstract holder. Their values ascend with
 * the name number, from 2131230896 to 2131231039.
 */
package app.res;

/** Drawable resource IDs. */
public abstract class DrawableIds {
  public static int drawableId1 = 2131230896;
  public static int drawableId2 = 2131230993;
  public static int drawableId3 = 2131230995;
  public static int drawableId4 = 2131231003;
  public static int drawableId5 = 2131231004;
  public static int drawableId6 = 2131231005;
  public static int drawableId7 = 2131231014;
  public static int drawableId8 = 2131231017;
  public static int drawableId9 = 2131231023;
  public static int drawableId10 = 2131231039;
}
