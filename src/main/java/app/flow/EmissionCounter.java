/*
 * Fold step that walks a coroutine context element by element and compares each element with the
 * one under the same key in owner.j, counting matches. For the o_2.g key it also checks that the
 * emitting job descends from the collecting job, and throws when it does not.
 */
package app.flow;

import X1.g_2;
import X1.h_2;

import g2.p_2;

import s2.K_2;
import s2.S_2;
import s2.o_2;

import app.flow.f_2;

import x2.r_2;

public final class EmissionCounter implements p_2 {
	public final f_2 owner;

	@Override
	public final Object a(Object accumulated, Object value) {
		int count = (Integer) accumulated;
		g_2 element = (g_2) value;
		h_2 key = element.getKey();
		final g_2 collectElement = this.owner.j.j(key);
		// For o_2.g, parents are followed through S_2.g handles; stopping at null or at a non-r_2
		// job before reaching the collecting job fails the check below.
		if (key == o_2.g) {
			K_2 job = (K_2) collectElement;
			K_2 parent = (K_2) element;

			// Walk up the parents of the emitting job until the collecting job or a non-scope job is reached.
			while (parent != null && parent != job && parent instanceof r_2) {
				s2.i handle = (s2.i) S_2.g.get((r_2) parent);
				if (handle != null) {
					parent = handle.getParent();
				} else {
					parent = null;
				}
			}

			if (parent != job) {
				throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parent + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
			}

			// A null collecting job is not counted, so this key adds one only when the collecting
			// context has such a job.
			return job != null ? count + 1 : count;
		}

		// Any other mismatch yields Integer.MIN_VALUE, so with a count of 2 the result becomes
		// MIN_VALUE, and a later match only lifts it to MIN_VALUE + 1.
		if (element != collectElement) {
			return Integer.MIN_VALUE;
		} else {
			return count + 1;
		}
	}

	public EmissionCounter(f_2 owner) {
		super();
		this.owner = owner;
	}
}
