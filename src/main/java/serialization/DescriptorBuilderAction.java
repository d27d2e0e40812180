package serialization;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import helpers.Flow;

import raldenor.BuiltinDescriptorA;
import raldenor.ClassSerialDescriptorBuilder;
import raldenor.PrimitiveDescriptors;
import raldenor.SerialDescriptor;
import raldenor.SerialDescriptorBuilderAction;

/**
 * The descriptor builders of kotlinx.serialization's serializers: kind 0 PolymorphicSerializer
 * (elements "type" and "value"), kind 2 ObjectSerializer (no elements; annotations are not kept
 * by this builder).
 */
public final class DescriptorBuilderAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public DescriptorBuilderAction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
        if (kind == 0) {
            PolymorphicSerializer serializer = (PolymorphicSerializer) target;
            // kotlin.String is PrimitiveKind.STRING, the last of the nine primitive kinds; the value
            // is SerialKind.CONTEXTUAL, the second built-in kind.
            ClassSerialDescriptorBuilder.addElement(builder, "type", Flow.buildDescriptor("kotlin.String",
                    PrimitiveDescriptors.PRIMITIVE_9, new SerialDescriptor[0], SerialDescriptorBuilderAction.INSTANCE));
            ClassSerialDescriptorBuilder.addElement(builder, "value", Flow.buildDescriptor("kotlinx.serialization.Polymorphic<"
                    + serializer.baseClass.getSimpleName() + '>', BuiltinDescriptorA.BUILTIN_A2, new SerialDescriptor[0],
                    SerialDescriptorBuilderAction.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
