package serializers;

/** kotlinx.serialization's ObjectSerializer: the serializer of a Kotlin object (e.g. kotlin.Unit). */
public final class ObjectSerializer {
    public final String serialName;
    public final Object objectInstance;

    public ObjectSerializer(String serialName, Object objectInstance) {
        this.serialName = serialName;
        this.objectInstance = objectInstance;
    }
}
