package navigation.scene;

import Nh.a_2;

/**
 * Base type that keeps the scope given at construction; it is never reassigned.
 */
public abstract class EntryHolder {

    private final a_2 scope;

    public EntryHolder(a_2 scope) {
        this.scope = scope;
    }
}
