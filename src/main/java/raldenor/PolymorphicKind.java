package raldenor;

/** kotlinx.serialization's PolymorphicKind; only OPEN is used (app.geometry.Initializer). */
public final class PolymorphicKind extends a.a_2 {
    public static final PolymorphicKind OPEN = new PolymorphicKind(8);

    private PolymorphicKind(int kind) {
        super(kind);
    }
}
