package runtime;

/** kotlin.jvm.internal.Lambda under the name app.geometry.Initializer extends. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
