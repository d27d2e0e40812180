/*
 * Turns a boxed element index into "name: serial name" text by reading the element's name and its
 * descriptor's serial name from the held descriptor.
 */
package B2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import raldenor.SerialDescriptorImpl;

/** The element text of SerialDescriptorImpl.toString (kind 1): "name: element serial name". */
public final class d_2 extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object index) {
        SerialDescriptorImpl descriptor = (SerialDescriptorImpl) target;
        // The index arrives boxed, so an argument that is not an Integer fails this cast with
        // ClassCastException.
        int i = (Integer) index;
        return descriptor.getElementName(i) + ": " + descriptor.getElementDescriptor(i).getSerialName();
    }
}
