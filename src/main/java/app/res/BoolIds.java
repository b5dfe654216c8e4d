/*
 * Holds six mutable public static int identifiers on an abstract holder class; their values ascend
 * with the name number.
 */
package app.res;

/** Boolean resource IDs. */
public abstract class BoolIds {
  public static int boolId1 = 2131099743;
  public static int boolId2 = 2131100537;
  public static int boolId3 = 2131100562;
  public static int boolId4 = 2131100589;
  public static int boolId5 = 2131100590;
  public static int boolId6 = 2131100593;
}
