/*
 * Stateless singleton d_2 whose d returns the j_2.f context and whose f discards every result.
 */
package app.flow;

import X1.d_2;
import X1.i;
import X1.j_2;

public final class NoopContinuation implements d_2 {
	public static final NoopContinuation INSTANCE = new NoopContinuation();

	@Override
	public final i d() {
		return j_2.f;
	}

	@Override
	public final void f(final Object result) {
   }
}
