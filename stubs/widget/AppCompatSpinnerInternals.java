// Stand-in for appcompat's AppCompatSpinner as LayoutListener kind 3 reads it (its popup is not public; internal, only that kind names it).
package widget;

import android.content.Context;
import android.view.View;

/**
 * Extends View here, unlike appcompat's AppCompatSpinner, which extends Spinner.
 */
public abstract class AppCompatSpinnerInternals extends View {
    public SpinnerPopup popup;

    public AppCompatSpinnerInternals(Context context) {
        super(context);
    }

    public abstract SpinnerPopup getInternalPopup();

    // Stand-in for AppCompatSpinner.SpinnerPopup.
    public interface SpinnerPopup {
        boolean isShowing();

        void show(int textDirection, int textAlignment);
    }
}
