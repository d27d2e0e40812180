package h2;

/** kotlin.reflect.KClass as ContextDescriptor reads it; b = getSimpleName. */
public interface d_2 {
    String b();
}
