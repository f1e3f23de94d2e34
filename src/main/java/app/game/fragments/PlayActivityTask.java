/*
 * Runs one of three play-screen steps, chosen by action. Action 0 loads saved digits off the UI
 * thread and hands the outcome back to that thread: digits go to an ActionRunnable, a missing file
 * falls through to action 1, and any other error goes to a second ActionRunnable. Action 1 clears
 * the loading overlay and starts a freshly generated level. Other actions refresh the coin
 * display.
 */
package app.game.fragments;

import android.view.View;
import android.view.ViewGroup;

import app.billing.ActionRunnable;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import java.io.FileNotFoundException;

import digits.DigitList;

public final class PlayActivityTask implements Runnable {
    public final int action;
    public final PlayActivity activity;

    public PlayActivityTask(PlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayActivity playActivity = this.activity;
        switch (this.action) {
            case 0:
                playActivity.getClass();
                try {
                    DigitList digits = playActivity.game.loadDigits(playActivity);
                    playActivity.runOnUiThread(new ActionRunnable(playActivity, 3, digits));
                    return;
                } catch (FileNotFoundException e) {
                    playActivity.runOnUiThread(new PlayActivityTask(playActivity, 1));
                    return;
                } catch (Exception e) {
                    playActivity.runOnUiThread(new ActionRunnable(playActivity, 4, e));
                    return;
                }
            case 1:
                View loadingProgress = playActivity.loadingProgress;
                if (!(loadingProgress == null || loadingProgress.getParent() == null)) {
                    ((ViewGroup) playActivity.loadingProgress.getParent()).removeView(playActivity.loadingProgress);
                }
                playActivity.onLevelLoaded(playActivity.game.generateDigits(playActivity));
                return;
            default:
                playActivity.coinView.setCoins(playActivity.settings.getCoins());
                return;
        }
    }
}
