/*
 * Callbacks for the three FlowLookupResult outcomes; every method defaults to doing nothing.
 */
package app.callbacks;

import auth2.FlowLookupResult;

public interface FlowListener {

    default void onLookupResult(FlowLookupResult result){}

    default void onLookupMismatch(FlowLookupResult result){}

    default void onLookupNone(FlowLookupResult result){}
}
