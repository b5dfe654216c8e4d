package app.keys;

import fetch.FetchResult;

import request.RequestContext;

/** Computes basic {@link FetchResult#toString} keys. */
public final class ToStringKeyer implements Keyer {
  /** Computes a key using {@link FetchResult#toString}. */

public final String plainKey(FetchResult input, RequestContext context) {
  // There is no scheme or flag condition, so every FetchResult gets its toString as key.
  return input.toString();

}
  @Override
  public String key(Object input, RequestContext ctx) {
    // Throws ClassCastException unless the input is a FetchResult.
    return plainKey((FetchResult) input, ctx);
  }
}
