/*
 * Holds four shared DescriptorBase instances, each built with kind 8; the class only forwards that
 * kind through DescriptorBase to the a.a_2 constructor.
 */
package raldenor;

public final class BuiltinDescriptorB extends DescriptorBase {
    public static final BuiltinDescriptorB BUILTIN_B1 = new BuiltinDescriptorB(8);
    public static final BuiltinDescriptorB BUILTIN_B2 = new BuiltinDescriptorB(8);
    public static final BuiltinDescriptorB BUILTIN_B3 = new BuiltinDescriptorB(8);
    public static final BuiltinDescriptorB BUILTIN_B4 = new BuiltinDescriptorB(8);

    public BuiltinDescriptorB(int kind) {
        super(kind);
    }
}
