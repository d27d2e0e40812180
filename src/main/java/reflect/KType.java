package reflect;

/** kotlin.reflect.KType under the name app.geometry.Initializer casts to. */
public interface KType extends kotlin.reflect.KType {
}
