/*
 * Passes arity, owner class, name, signature and flags straight to FunctionReferenceImpl and adds
 * nothing else.
 */
package h2;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** kotlin.jvm.internal.FunctionReferenceImpl under the name app.flow.EmitReference extends. */
public abstract class h_2 extends FunctionReferenceImpl {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
