// Stand-in for appcompat's AppCompatSpinner (internal; only LayoutListener kind 3 names it).
package widget;

import android.content.Context;
import android.view.View;

public abstract class SpinnerView extends View {
    public Popup popup;

    public SpinnerView(Context context) {
        super(context);
    }

    public abstract Popup getInternalPopup();

    // Stand-in for AppCompatSpinner.SpinnerPopup.
    public interface Popup {
        boolean isShowing();

        void show(int textDirection, int textAlignment);
    }
}
