/*
 * Handles a dialog button on the play screen, chosen by action: 0 starts a freshly generated
 * level, 1 closes the activity, and any other value shows the loading overlay and loads the saved
 * level on a new thread.
 */
package app.game.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

public final class PlayDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayActivity activity;

    public PlayDialogClickListener(PlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayActivity playActivity = this.activity;
        switch (this.action) {
            case 0:
                playActivity.onLevelLoaded(playActivity.game.generateDigits(playActivity));
                return;
            case 1:
                playActivity.finish();
                return;
            default:
                playActivity.loadingProgress.setVisibility(View.VISIBLE);
                playActivity.loadingProgress.setBackgroundResource(R.color.dialog);
                // Loading runs off the UI thread, and PlayActivityTask action 0 posts its result
                // back to that thread.
                new Thread(new PlayActivityTask(playActivity, 0)).start();
                return;
        }
    }
}
