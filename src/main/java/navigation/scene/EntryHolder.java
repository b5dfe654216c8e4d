/*
 * Abstract base that keeps the Function0 given to its constructor in a private final field.
 */
package navigation.scene;

import kotlin.jvm.functions.Function0;

public abstract class EntryHolder {

    private final Function0 scope;

    public EntryHolder(Function0 scope) {
        this.scope = scope;
    }
}
