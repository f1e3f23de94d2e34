/*
 * Handles clicks on the end-of-game dialog's buttons. Action 0 calls shuffleDigits(true) on the
 * host PlayActivity and then dismisses; any other action only dismisses.
 */
package app.game.fragments;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class PlayButtonListener implements View.OnClickListener {

    public final int action;
    public final EndMenuFragment fragment;

    public PlayButtonListener(EndMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

@Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // shuffleDigits gets true here, while the shuffle button in the boosts menu passes
                // false.
                EndMenuFragment fragment = this.fragment;
                ((PlayActivity) fragment.listener).shuffleDigits(true);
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
