// Stand-in for the data-binding adapters' CompoundButtonBindingAdapter (androidx.databinding:databinding-adapters, not served): checked state and its inverse listener.
package adapters;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.InverseBindingListener;

/**
 * Binding adapters for the settings switches.
 */
public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /**
     * Sets the state only when it differs, so no change callback fires for an equal value.
     */
    public static void setChecked(SwitchCompat view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Reports every user change of the checked state to listener (null removes the callback).
     */
    public static void setCheckedListener(SwitchCompat view, final InverseBindingListener listener) {
        if (listener == null) {
            view.setOnCheckedChangeListener(null);
            return;
        }
        // Unlike the library's setListeners, no user OnCheckedChangeListener is taken or chained
        // here; only the inverse listener runs.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onChange();
            }
        });
    }
}
