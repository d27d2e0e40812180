package emoji;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** Stands for FontsContractCompat.FontInfo, wrapping it with its result code and uri. */
public final class FontInfo {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;
    public final Uri uri;

    public FontInfo(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
        this.uri = info.getUri();
    }
}
