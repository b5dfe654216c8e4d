package app.res;

/** Plurals resource IDs. */
public abstract class PluralsIds {
  /**
   * This is the sole entry. It is static and non-final, so it is read at run time.
   */
  public static int pluralsId1 = 2131755008;
}
