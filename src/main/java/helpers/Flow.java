package helpers;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import raldenor.ClassSerialDescriptorBuilder;
import raldenor.SerialDescriptor;
import raldenor.SerialDescriptorImpl;

/** kotlinx.serialization's buildSerialDescriptor, for the raldenor descriptor copies. */
public final class Flow {
    private Flow() {
    }

    public static SerialDescriptorImpl buildDescriptor(String serialName, a.a_2 kind, SerialDescriptor[] typeParameters, Function1 builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new SerialDescriptorImpl(serialName, kind, builder.elementNames.size(), Arrays.asList(typeParameters), builder);
    }
}
