package functions;

/** kotlin.jvm.functions.Function1 under the name the app.geometry validations take. */
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
