package metadata;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** Stands for emoji2's MetadataRepo (not on our class path): the emoji typeface and its metadata. */
public final class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
