// Stands for com.google.android.a.b (install referrer's BaseStub).
package Ya;

public class b_2 extends com.google.android.a.b {
    /**
     * Protected, so only subclasses can create one.
     */
    protected b_2() {
        super();
    }
}
