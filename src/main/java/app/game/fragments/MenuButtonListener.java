/*
 * Handles clicks on the check-confirmation dialog's buttons. Action 0 dismisses the dialog and
 * then runs checkDigits on the host PlayActivity; any other action only dismisses it.
 */
package app.game.fragments;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class MenuButtonListener implements View.OnClickListener {

    public final int action;
    public final PauseMenuFragment fragment;

    public MenuButtonListener(PauseMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

@Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Here the dialog is dismissed before the game call. fragment.listener must still
                // be set when checkDigits runs.
                PauseMenuFragment fragment = this.fragment;
                fragment.dismiss();
                ((PlayActivity) fragment.listener).checkDigits();
                return;
            }
            default: {
                this.fragment.dismiss();
                return;
            }
        }
    }
}
