// Stands in for the Google Mobile Ads dp-to-pixel helper; internal, the app never reaches it.
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class PixelUtil {
    public static int pixelsFromContext(Context context, int dp) {
        return pixelsFromMetrics(context.getResources().getDisplayMetrics(), dp);
    }

    public static int pixelsFromMetrics(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
