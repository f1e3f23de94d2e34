/*
 * Handles the two buttons of the too-many-numbers dialog: action 0 stops the game through the host
 * activity and then dismisses, and any other action only dismisses.
 */
package app.game.fragments;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class TooManyNumbersClickListener implements View.OnClickListener {
    public final int action;
    public final TooManyNumbersDialog dialog;

    public TooManyNumbersClickListener(TooManyNumbersDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                TooManyNumbersDialog dialog = this.dialog;
                PlayActivity activity = (PlayActivity)dialog.activity;
                // stopGame runs before dismiss, while the dialog's activity field is still set;
                // the host must be a PlayActivity for the cast.
                activity.stopGame(true);
                dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }

    }
}
