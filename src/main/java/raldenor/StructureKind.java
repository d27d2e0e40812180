package raldenor;

/**
 * kotlinx.serialization's StructureKind: its four objects are BuiltinDescriptorB's instances, in
 * kotlinx's order CLASS, LIST, MAP, OBJECT.
 */
public final class StructureKind {
    public static final DescriptorBase OBJECT = BuiltinDescriptorB.BUILTIN_B4;

    private StructureKind() {
    }
}
