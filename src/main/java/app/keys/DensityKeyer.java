/*
 * Builds a key only for fetch results whose scheme is "android.resource", adding the density read
 * from the request's current Android configuration. Any other scheme gets null. key() casts its
 * input to FetchResult, so other input types throw ClassCastException.
 */
package app.keys;

import util.Densities;

import lang.Preconditions;

import fetch.FetchResult;

import request.RequestContext;

/** Computes density-specific keys. */
public final class DensityKeyer implements Keyer {
  /** Computes a density-specific key for inputs with the android.resource scheme. */

public final String densityKey(FetchResult input, RequestContext context) {
  if (Preconditions.equal(input.scheme(), "android.resource")) {
    int density = Densities.densityOf(context.androidContext().getResources().getConfiguration());
    // For an input whose text is "R" at density 480 this yields "R:480", so a change in
    // configuration density gives a new key.
    return input + ":" + density;
  }
  return null;

}
  @Override
  public String key(Object input, RequestContext ctx) {
    return densityKey((FetchResult) input, ctx);
  }
}
