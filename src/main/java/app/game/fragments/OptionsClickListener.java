/*
 * Routes a tap on one of the restart dialog's buttons. It always dismisses the dialog, and for
 * action 0 or 1 it then restarts the level through the host activity, passing true or false.
 */
package app.game.fragments;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class OptionsClickListener implements View.OnClickListener {
    public final int action;
    public final PlayOptionsDialog dialog;

    public OptionsClickListener(PlayOptionsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            // PlayOptionsDialog wires action 0 to the same-level button and 1 to the new-level
            // button. The dialog's host must be a PlayActivity for the cast.
            case 0: {
                PlayOptionsDialog dialog = this.dialog;
                dialog.dismiss();
                ((PlayActivity)dialog.activity).restartLevel(true);
                break;
            }
            case 1: {
                PlayOptionsDialog dialog = this.dialog;
                dialog.dismiss();
                ((PlayActivity)dialog.activity).restartLevel(false);
                break;
            }
            default:
                this.dialog.dismiss();
        }

    }
}
