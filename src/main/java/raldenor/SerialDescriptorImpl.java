/*
 * A fixed descriptor built from a ClassSerialDescriptorBuilder. The constructor copies the
 * builder's parallel lists into arrays indexed by element position, so each per-index getter reads
 * the same slot across names, descriptors and optional flags. Type parameter descriptors are
 * copied into an array as well and are part of equality. hashCode reads its value from a delegate
 * created at construction. ContextDescriptor wraps instances of this class and forwards to them.
 */
package raldenor;

import app.geometry.Initializer;

import meditation.ActionDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SerialDescriptorImpl implements SerialDescriptor, F2.k_2 {
    public final T1.j_2 _hashCode$delegate;
    public final SerialDescriptor[] elementDescriptors;
    public final int elementsCount;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final String serialName;
    public final SerialDescriptor[] typeParameterDescriptors;
    public final a.a_2 kind;

    public SerialDescriptorImpl(String serialName, a.a_2 kind, int elementsCount, List typeParameters, ClassSerialDescriptorBuilder builder) {
        h2.i.f(serialName, "serialName");
        this.serialName = serialName;
        this.kind = kind;
        // elementsCount is stored as given and not checked against the builder's lists; equals
        // loops up to it and indexes elementDescriptors directly, so a larger value throws
        // ArrayIndexOutOfBoundsException there.
        this.elementsCount = elementsCount;
        ArrayList arrayList = builder.elementNames;
        h2.i.f(arrayList, "<this>");
        // The builder has already rejected duplicate names, so this set holds exactly one entry
        // per element and is what f() returns.
        HashSet hashSet = new HashSet(U1.x_2.q0(U1.k_2.u0(arrayList, 12)));
        U1.i.Q0(arrayList, hashSet);
        this.elementNameSet = hashSet;
        this.elementNames = (String[]) arrayList.toArray(new String[0]);
        this.elementDescriptors = F2.e0_2.c(builder.elementDescriptors);
        List[] elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        this.elementOptional = U1.i.P0(builder.elementOptionals);
        String[] strArr = this.elementNames;
        h2.i.f(strArr, "<this>");
        // Pairs each element name with its index.
        IterableAdapter iterableAdapter = new IterableAdapter(1, new ActionDispatcher(3, strArr));
        ArrayList arrayList2 = new ArrayList(U1.k_2.u0(iterableAdapter, 10));
        ArrayIterator iterator = (ArrayIterator) iterableAdapter.iterator();
        while (iterator.hasNext()) {
            U1.u_2 indexedValue = (U1.u_2) iterator.next();
            arrayList2.add(new T1.f_2(indexedValue.b, Integer.valueOf(indexedValue.a)));
        }
        U1.w_2.t0(arrayList2);
        this.typeParameterDescriptors = F2.e0_2.c(typeParameters);
        // hashCode obtains its value from this delegate through getValue; the delegate is built
        // from an Initializer that is given this instance.
        Initializer initializer = new Initializer(3, this);
        this._hashCode$delegate = new T1.j_2(initializer);
    }

    @Override // raldenor.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int index) {
        return this.elementDescriptors[index];
    }

    @Override // raldenor.SerialDescriptor
    public int getElementsCount() {
        return this.elementsCount;
    }

    @Override // raldenor.SerialDescriptor
    public String getSerialName() {
        return this.serialName;
    }

    @Override // raldenor.SerialDescriptor
    public boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    @Override // raldenor.SerialDescriptor
    public boolean isInline() {
        // Instances of this class never report themselves as inline or nullable, and a wrapping
        // ContextDescriptor forwards these same answers.
        return false;
    }

    @Override // raldenor.SerialDescriptor
    public boolean isNullable() {
        return false;
    }

    /**
     * Returns the stored set itself, so any change a caller makes to it shows up in later calls.
     */
    @Override
    public Set f() {
        return this.elementNameSet;
    }

    @Override // raldenor.SerialDescriptor
    public String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override // raldenor.SerialDescriptor
    public a.a_2 getKind() {
        return this.kind;
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        // Only another SerialDescriptorImpl can be equal, so a ContextDescriptor wrapping an equal
        // descriptor compares unequal here.
        if (obj instanceof SerialDescriptorImpl) {
            SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
            // Compares the serial name, the type parameter arrays element by element, and the
            // element count; after that, each element is compared only by its descriptor's serial
            // name and kind. Element names and optional flags are not compared.
            if (h2.i.a(this.serialName, serialDescriptor.getSerialName()) && Arrays.equals(this.typeParameterDescriptors, ((SerialDescriptorImpl) obj).typeParameterDescriptors) && this.elementsCount == serialDescriptor.getElementsCount()) {
                int count = this.elementsCount;
                for (int index = 0; index < count; index++) {
                    if (!h2.i.a(this.elementDescriptors[index].getSerialName(), serialDescriptor.getElementDescriptor(index).getSerialName()) || !h2.i.a(this.elementDescriptors[index].getKind(), serialDescriptor.getElementDescriptor(index).getKind())) {
                        return false;
                    }
                }
                equal = true;
            }
        }
        return equal;
    }

    public int hashCode() {
        // The cast to Number requires the delegate's value to be a boxed number.
        return ((Number) this._hashCode$delegate.getValue()).intValue();
    }

    public String toString() {
        // The text starts with serialName and an opening parenthesis and ends with a closing one;
        // what goes between them comes from B2.d_2 built with this instance.
        return U1.i.G0(j2.a_2.i0(0, this.elementsCount), this.serialName + '(', ")", new B2.d_2(1, this), 24);
    }
}
