/*
 * Picks a purchase message by index and shows it as a long toast on the adapter's target whenever
 * run is called.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.widget.Toast;

import app.adapter.CallbackAdapter;

import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

/**
 * Shows one of three long toasts on the adapter's target. Index 0 and 1 each have their own
 * message, and any other index gets the third.
 */
public final class PurchaseToastTask implements Runnable {
  /** Holds the activity the toasts are shown on. */
  public final CallbackAdapter activity;
    public final int index;

    public PurchaseToastTask(CallbackAdapter adapter, int index) {
    // index chooses the message: 0 gives the pending text, 1 the unknown-state text, and any other
    // value, such as 2 or -1, the not-verified text.
    this.index = index;
      activity = adapter;
  }

  @Override
  public final void run() {
      // activity.target is read when run executes, not when the task is built, so the target
      // current at that moment gets the toast.
      switch (this.index) {
          case 0:
              // target must be a MainActivity, or the cast throws ClassCastException.
              Toast.makeText((MainActivity) activity.target, R.string.purchase_pending, Toast.LENGTH_LONG).show();
              break;
          case 1:
              Toast.makeText((MainActivity) activity.target, R.string.purchase_state_unknown, Toast.LENGTH_LONG).show();
              break;
          default:
              Toast.makeText((MainActivity) activity.target, R.string.purchase_not_verified, Toast.LENGTH_LONG).show();
              break;
      }
  }
}
