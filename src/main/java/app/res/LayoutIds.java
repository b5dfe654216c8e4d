/*
 * Holds three mutable public static int identifiers whose values rise with the name number.
 */
package app.res;

/** Layout resource IDs. */
public abstract class LayoutIds {
  public static int layoutId1 = 2131361794;
  public static int layoutId2 = 2131361836;
  public static int layoutId3 = 2131361848;
}
