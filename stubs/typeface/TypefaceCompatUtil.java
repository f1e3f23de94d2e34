// Stands in for androidx.core's TypefaceCompatUtil.mmap (restricted), as emoji2's font loader calls it; internal, the app never reaches it.
package typeface;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class TypefaceCompatUtil {
    private TypefaceCompatUtil() {
    }

    public static MappedByteBuffer mmap(Context context, Uri uri) {
        // This is always null, which the real mmap returns only when the file cannot be opened.
        return null;
    }
}
