/*
 * Holds nine shared instances, each built with kind 8 and otherwise constructed identically. The
 * class has no state or methods of its own beyond passing that kind up through
 * PrimitiveDescriptorBase to a.a_2, so callers tell the instances apart by the static field they
 * read.
 */
package raldenor;

public final class PrimitiveDescriptors extends PrimitiveDescriptorBase {
    public static final PrimitiveDescriptors PRIMITIVE_1 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_2 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_3 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_4 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_5 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_6 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_7 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_8 = new PrimitiveDescriptors(8);
    public static final PrimitiveDescriptors PRIMITIVE_9 = new PrimitiveDescriptors(8);

    public PrimitiveDescriptors(int kind) {
        super(kind);
    }
}
