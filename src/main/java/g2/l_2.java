package g2;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under the name raldenor.SerialDescriptorBuilderAction implements. */
public interface l_2 extends Function1 {
}
