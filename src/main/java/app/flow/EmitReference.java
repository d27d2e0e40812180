/*
 * Function object that takes three arguments and calls c on the first, cast to f_2, passing the
 * second and the third as a d_2; one shared instance describes the "emit" member of f_2.
 */
package app.flow;

import X1.d_2;

import g2.q_2;

import h2.h_2;

import v2.f_2;

public final class EmitReference extends h_2 implements q_2 {
	public static final EmitReference EMIT_REFERENCE = new EmitReference(3, f_2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		return ((f_2) p1).c(p2, (d_2) p3);
	}

	public EmitReference(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
