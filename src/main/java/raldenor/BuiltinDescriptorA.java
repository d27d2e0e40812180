/*
 * Holds three shared instances, each built with kind 8; the class adds nothing beyond passing that
 * kind to a.a_2.
 */
package raldenor;

public final class BuiltinDescriptorA extends a.a_2 {
    public static final BuiltinDescriptorA BUILTIN_A1 = new BuiltinDescriptorA(8);
    public static final BuiltinDescriptorA BUILTIN_A2 = new BuiltinDescriptorA(8);
    public static final BuiltinDescriptorA BUILTIN_A3 = new BuiltinDescriptorA(8);

    public BuiltinDescriptorA(int kind) {
        super(kind);
    }
}
