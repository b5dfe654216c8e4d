package Oh;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Alias of kotlin.jvm.internal.FunctionReferenceImpl, with the bound receiver under its minified name. */
public abstract class p_2 extends FunctionReferenceImpl {

    protected final Object v;

    public p_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.v = receiver;
    }
}
