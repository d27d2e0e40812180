/*
 * Shared constants: a token labelled NULL and an empty d_2 array.
 */
package app.flow;

import X1.d_2;

import c0.p_2;

public abstract class FlowSentinels {
	public static final p_2 NULL_TOKEN = new p_2("NULL", 1);
	public static final d_2[] EMPTY_ARRAY = new d_2[0];
}
