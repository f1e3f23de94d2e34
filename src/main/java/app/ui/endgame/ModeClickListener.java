/*
 * Button handler for the built-mode end dialog: action 0 restarts the game through the
 * PlayActivity host and dismisses the dialog, and any other action closes the activity.
 */
package app.ui.endgame;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class ModeClickListener implements View.OnClickListener {
    public final int action;
    public final ModeBuilderFragment fragment;

    public ModeClickListener(ModeBuilderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((PlayActivity) fragment.host).restartLevel(false);
                fragment.dismiss();
                return;
            default:
                fragment.getActivity().finish();
        }
    }
}
