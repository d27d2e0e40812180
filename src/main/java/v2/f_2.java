package v2;

import X1.d_2;

/** kotlinx.coroutines.flow.FlowCollector as app.flow.EmitReference calls it (c = emit). */
public interface f_2 {
    Object c(Object value, d_2 continuation);
}
