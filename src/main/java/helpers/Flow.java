/*
 * Three stateless helpers: two pass-throughs to androidx core's typeface utilities, and a static
 * builder that checks a serial name, lets a caller's action fill a fresh
 * ClassSerialDescriptorBuilder, and wraps the builder in a SerialDescriptorImpl. Nothing is kept
 * between calls, so they can be called in any order.
 */
package helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import emoji.FontInfo;

import java.nio.MappedByteBuffer;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import raldenor.ClassSerialDescriptorBuilder;
import raldenor.SerialDescriptor;
import raldenor.SerialDescriptorImpl;

/** kotlinx.serialization's buildSerialDescriptor, for the raldenor descriptor copies (and the typeface helper, see TypefaceCompat). */
public final class Flow {
    public Flow() {
    }

    /** TypefaceCompat's createFromFontInfo, for the emoji font loader (ActionRunnable case 21). */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Copies out the androidx FontInfo that each emoji FontInfo carries, in the same order; an
        // empty input gives an empty array.
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        // The null is the cancellation signal, so this load cannot be cancelled once started.
        return androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }

    /** TypefaceCompatUtil's mmap: the font file mapped read-only, or null. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // The null is again the cancellation signal; the cast narrows mmap's ByteBuffer result.
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }

    public static SerialDescriptorImpl buildDescriptor(String serialName, a.a_2 kind, SerialDescriptor[] typeParameters, Function1 builderAction) {
        // Trimming first means a name such as "   " counts as blank and is rejected before any
        // builder is made.
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        // The action must run before the count is read on the next line, so the count includes
        // every element it added.
        builderAction.invoke(builder);
        // The element count is the number of names the action added; the type parameters become a
        // fixed-size list view of the array.
        return new SerialDescriptorImpl(serialName, kind, builder.elementNames.size(), Arrays.asList(typeParameters), builder);
    }
}
