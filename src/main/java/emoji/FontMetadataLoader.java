/*
 * Requests a font through DecorViewHelper and checks the answer before wrapping its first entry in
 * FontInfo. The callback given to the constructor can later be dropped by cleanUp while holding
 * lock.
 */
package emoji;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.N_2;

import decor.DecorViewHelper;


/** Stands for EmojiCompat's font-request metadata loader: fetches the emoji font and reports to callback. */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final DecorViewHelper helper;
    public N_2 callback;

    public FontMetadataLoader(Context context, FontRequest request, DecorViewHelper helper, N_2 callback) {
        // Keeps the application context rather than the one passed in, so the loader holds no
        // shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.helper = helper;
        this.callback = callback;
    }

    public FontInfo retrieveFontInfo() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = helper.fetchFonts(context, request);
        // Status 0 is FontFamilyResult.STATUS_OK. Any other status, such as 1, throws with the
        // message "fetchFonts failed (1)".
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Of several fonts returned, only the first is used.
        return new FontInfo(fonts[0]);
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
