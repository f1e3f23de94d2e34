/*
 * Runnable that acts on a MainFragment according to kind: 0 makes the balance text visible, and
 * any other value shows a long billing-error toast.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.view.View;
import android.widget.Toast;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final MainFragment fragment;

    public ActionRunnable(MainFragment mainFragment, final int kind) {
        this.kind = kind;
      fragment = mainFragment;
  }

  @Override
  public final void run() {
      switch (this.kind) {
          case 0:
              fragment.balanceText.setVisibility(View.VISIBLE);
              break;
          default:
              // Any exception raised while creating or showing the toast is dropped.
              try {
                  Toast.makeText(fragment.getActivity(), R.string.billing_error, Toast.LENGTH_LONG).show();
              } catch (Exception ignored) {
              }
              break;
      }
  }
}
