/*
 * An abstract a.a_2 subtype that only passes its kind to the superclass.
 */
package raldenor;

public abstract class PrimitiveDescriptorBase extends a.a_2 {
    public PrimitiveDescriptorBase(int kind) {
        super(kind);
    }
}
