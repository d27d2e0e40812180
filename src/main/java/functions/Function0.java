package functions;

/** kotlin.jvm.functions.Function0 under the name app.geometry.Initializer implements. */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
