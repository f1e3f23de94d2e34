/*
 * Runs one shop UI update for a billing result; the kind chooses one of three purchase toasts, or
 * hiding the progress text.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import app.adapter.ActionDispatcher;

import android.view.View;
import android.widget.Toast;

public final class ToastTask implements Runnable {
    /**
     * The dispatcher whose target is the shop fragment.
     */
    public final ActionDispatcher host;
    public final int kind;

    public ToastTask(ActionDispatcher actionDispatcher, int kind) {
        this.kind = kind;
        this.host = actionDispatcher;
    }

    @Override
    public final void run() {
        // host.target must be a MainFragment, or every branch fails on the cast.
        switch (this.kind) {
            case 0:
                Toast.makeText(((MainFragment) this.host.target).getContext(), R.string.purchase_pending, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(((MainFragment) this.host.target).getContext(), R.string.purchase_state_unknown, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(((MainFragment) this.host.target).getContext(), R.string.purchase_not_verified, Toast.LENGTH_LONG).show();
                return;
            default:
                ((MainFragment) this.host.target).progressView.setVisibility(View.GONE);
                return;
        }
    }
}
