// Stands in for androidx.core's TypefaceCompat implementation (restricted); internal, the app never reaches it.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface create(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        // This is always null here, while the real implementation builds a Typeface from the given
        // fonts.
        return null;
    }
}
