/*
 * An abstract a.a_2 subtype that only passes its kind to the superclass.
 */
package raldenor;

public abstract class DescriptorBase extends a.a_2 {
    public DescriptorBase(int kind) {
        super(kind);
    }
}
