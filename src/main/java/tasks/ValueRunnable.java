/*
 * Deferred UI work keyed by a mode number. The value and target are read only in mode 1, where
 * they become a reward toast; other modes return without touching them.
 */
package tasks;

import com.dralenia.zahlenspiel2.lars.R;
import android.widget.Toast;

import app.adapter.CallbackAdapter;

import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

/**
 * Runnable picked by mode. Mode 1 shows a long toast with value, the number of coins just credited,
 * on the MainActivity of a CallbackAdapter target; any other mode does nothing.
 */
public final class ValueRunnable implements Runnable {
    public final int value;
    public final int mode;
    public final Object target;

    public ValueRunnable(int value, int mode, Object target) {
        this.value = value;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                // The target must be a CallbackAdapter whose own target is a MainActivity, or
                // these casts throw ClassCastException.
                MainActivity activity = (MainActivity) ((CallbackAdapter) this.target).target;
                // The value is boxed to fill the reward_received format argument; for example,
                // value 500 yields that string with 500 in it.
                Toast.makeText(activity, activity.getString(R.string.reward_received, Integer.valueOf(this.value)), Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
