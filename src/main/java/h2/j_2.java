package h2;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name raldenor.SerialDescriptorBuilderAction extends. */
public abstract class j_2 extends Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
