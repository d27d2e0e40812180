package app.flow;

import X1.g_2;
import X1.h_2;
import X1.i;

import g2.p_2;

// Context that forwards every operation to the wrapped one and keeps the exception it was created for.
public final class DelegatingCoroutineContext implements i {
	public final i delegate;
	/**
	 * Only stored; none of the forwarded operations reads it.
	 */
	public final Throwable exception;

	@Override
	public final i a(h_2 key) {
		return this.delegate.a(key);
	}

	@Override
	public final i c(i context) {
		// Returns the delegate's result unwrapped, so the combined context loses this wrapper and
		// its exception.
		return this.delegate.c(context);
	}

   @Override
   public final Object i(Object initial, p_2 operation) {
      return this.delegate.i(initial, operation);
   }

   @Override
   public final g_2 j(h_2 key) {
      return this.delegate.j(key);
   }

	public DelegatingCoroutineContext(final i delegate, final Throwable exception) {
		this.delegate = delegate;
		this.exception = exception;
	}
}
