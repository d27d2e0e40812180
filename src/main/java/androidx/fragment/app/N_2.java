package androidx.fragment.app;

import java.nio.ByteBuffer;

import metadata.MetadataRepo;

/** Stands for EmojiCompat's metadata-loader callback; l0 stands for reading the metadata list (kept as the buffer). */
public abstract class N_2 {
    public abstract void i0(MetadataRepo metadataRepo);

    public abstract void f0(Throwable error);

    public static ByteBuffer l0(ByteBuffer buffer) {
        return buffer;
    }
}
