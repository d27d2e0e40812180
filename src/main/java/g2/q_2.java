package g2;

import kotlin.jvm.functions.Function3;

/** kotlin.jvm.functions.Function3 under the name app.flow.EmitReference uses. */
public interface q_2 extends Function3 {
}
