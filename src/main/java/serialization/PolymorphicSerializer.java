package serialization;

import kotlin.jvm.internal.ClassReference;

/** kotlinx.serialization's PolymorphicSerializer, reduced to the base class its descriptor names. */
public final class PolymorphicSerializer {
    public final ClassReference baseClass;

    public PolymorphicSerializer(ClassReference baseClass) {
        this.baseClass = baseClass;
    }
}
