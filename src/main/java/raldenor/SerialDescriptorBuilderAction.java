/*
 * A singleton builder action with arity 1. It takes a ClassSerialDescriptorBuilder, checks it
 * through h2.i.f and returns T1.u_2.a without adding anything to the builder.
 */
package raldenor;

public final class SerialDescriptorBuilderAction extends h2.j_2 implements g2.l_2 {
    public static final SerialDescriptorBuilderAction INSTANCE = new SerialDescriptorBuilderAction(1);

    @Override
    public final Object invoke(Object obj) {
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        h2.i.f(classSerialDescriptorBuilder, "$this$null");
        return T1.u_2.a;
    }

    public SerialDescriptorBuilderAction(int arity) {
        super(arity);
    }
}
