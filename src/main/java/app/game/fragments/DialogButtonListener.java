/*
 * Handles clicks on the undo dialog's buttons. Action 0 applies pending actions on the host
 * PlayActivity and then dismisses the dialog; any other action only dismisses it.
 */
package app.game.fragments;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final ConfirmFragment fragment;

    public DialogButtonListener(ConfirmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

@Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // applyPendingActions(false) runs before dismiss, while the fragment still holds
                // its listener.
                ConfirmFragment fragment = this.fragment;
                ((PlayActivity) fragment.listener).applyPendingActions(false);
                fragment.dismiss();
                return;
            }
            default: {
                this.fragment.dismiss();
                return;
            }
        }
    }
}
