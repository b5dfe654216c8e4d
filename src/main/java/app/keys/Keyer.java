package app.keys;

import request.RequestContext;

/** Computes string keys for inputs. */
public interface Keyer {
  /**
   * Computes a string key representing [input].
   * Note: returns null if no key applies.
   */
  String key(Object input, RequestContext ctx) throws java.io.IOException;
}
