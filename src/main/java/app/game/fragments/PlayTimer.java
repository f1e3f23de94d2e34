package app.game.fragments;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

/**
 * Counts down a cooldown for one play-screen button, drawing the remaining time into an optional
 * progress bar and enabling the button again when time runs out. When that button is the
 * activity's help button, the timer also changes the help text partway through and hides it at the
 * end.
 */
public final class PlayTimer extends CountDownTimer {
    public final PlayActivity activity;
    public final ProgressBar progressBar;
    /**
     * Used only to find the halfway point for the help text, and kept apart from the timer's own
     * millisInFuture.
     */
    public final long durationMillis;
    public final ImageButton button;

    public PlayTimer(PlayActivity activity, long millisInFuture, long countDownInterval, ProgressBar progressBar, long durationMillis, ImageButton button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.progressBar = progressBar;
        this.durationMillis = durationMillis;
        this.button = button;
    }

    @Override
    public final void onFinish() {
        this.button.setEnabled(true);
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        View helpText = this.activity.helpText;
        // Only the help countdown drives the help text; the check cooldown leaves it alone.
        if (helpText != null && this.button == this.activity.helpButton) {
            helpText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress((int) millisUntilFinished);
        }
        TextView helpText = this.activity.helpText;
        // Once less than half of durationMillis remains, the text is set to 2 on each tick. With
        // 10000 ms, a tick at 4999 ms qualifies and one at 5000 ms does not.
        if (helpText != null && this.button == this.activity.helpButton && millisUntilFinished < this.durationMillis / 2) {
            helpText.setText(String.valueOf(2));
        }
    }
}
