/*
 * Exposes the shared emit function object under a second static name.
 */
package app.flow;

public abstract class FlowEmitHolder {
	public static final EmitReference EMIT_FUNCTION = EmitReference.EMIT_REFERENCE;
}
