// Stands in for the Google Mobile Ads touch/click tracker of an overlay; internal, the app never reaches it.
package app.io;

import android.content.Context;
import android.view.MotionEvent;

public class TouchTracker {
    public final Context context;
    public String clickId;
    public String impressionId;
    public String screenId;

    public TouchTracker(Context context) {
        this.context = context;
    }

    public void track(MotionEvent event) {
    }
}
