package F2;

import java.util.List;

import raldenor.SerialDescriptor;

/** kotlinx.serialization's compactArray; c turns a list of descriptors (or null) into an array. */
public final class e0_2 {
    private e0_2() {
    }

    public static SerialDescriptor[] c(List list) {
        if (list == null) {
            return new SerialDescriptor[0];
        }
        return (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
    }
}
