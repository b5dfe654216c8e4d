// Stands for okio.Sink (wrapped).
package kk;

import okio.Sink;

public class Y_2 {
    /**
     * Set once in the constructor and returned as it is by unwrap.
     */
    private final Sink sink;

    public Y_2(Sink sink) {
        this.sink = sink;
    }

    public Sink unwrap() {
        return sink;
    }
}
