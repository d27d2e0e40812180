/*
 * Lazy initializer bodies for several unrelated values, picked by kind and applied to target. The
 * values are a version's packed BigInteger, two serialization descriptors, a descriptor hash, a
 * type's classifier and the saved-state view model of a ViewModelStoreOwner. Each call to invoke
 * computes one value and keeps no state beyond the two final fields. Version passes kind 0 and
 * itself as target.
 */
package app.geometry;

import kotlin.jvm.functions.Function0;

import helpers.Flow;

import reflect.KType;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;

import raldenor.ContextDescriptor;
import raldenor.PolymorphicKind;
import raldenor.SerialDescriptor;
import raldenor.SerialDescriptorImpl;
import raldenor.StructureKind;

import serialization.DescriptorBuilderAction;
import serialization.PolymorphicSerializer;

import serializers.DescriptorHashing;
import serializers.KTypeImpl;
import serializers.ObjectSerializer;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import java.math.BigInteger;
import java.util.ArrayList;

public final class Initializer extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public Initializer(int kind, Object target) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Version version = (Version) this.target;
                    // Packs the parts as ((major << 32) | minor) << 32 | patch, so comparing
                    // results orders by major, then minor, then patch; 1.2.3 gives 2^64 + 2·2^32 +
                    // 3.
                    return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                            .or(BigInteger.valueOf(version.patch));
                }
            case 1:
                {
                    PolymorphicSerializer serializer;
                    // The descriptor gets OPEN kind and no element descriptors, and is then paired
                    // with the serializer's base class.
                    SerialDescriptorImpl descriptor = Flow.buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN,
                            new SerialDescriptor[0], new DescriptorBuilderAction(0, serializer = (PolymorphicSerializer) this.target));
                    ClassReference baseClass = serializer.baseClass;
                    return new ContextDescriptor(descriptor, baseClass);
                }
            case 2:
                // Only the first type in the list is read; an empty list makes ArrayList.get throw
                // IndexOutOfBoundsException.
                return ((KTypeImpl) (KType) ((ArrayList) this.target).get(0)).getClassifier();
            case 3:
                {
                    SerialDescriptorImpl descriptor = (SerialDescriptorImpl) this.target;
                    return DescriptorHashing.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors);
                }
            case 4:
                return Flow.buildDescriptor("kotlin.Unit", StructureKind.OBJECT, new SerialDescriptor[0],
                        new DescriptorBuilderAction(2, (ObjectSerializer) this.target));
            default:
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
        }
    }
}
