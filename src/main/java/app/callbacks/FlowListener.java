package app.callbacks;

import lookup.LookupResult;

/**
 * Every callback has an empty default, so implementers override only the outcomes they handle.
 */
public interface FlowListener {

    default void onLookupResult(LookupResult result){}

    default void onLookupMismatch(LookupResult result){}

    default void onLookupNone(LookupResult result){}
}
