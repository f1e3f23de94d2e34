package ads.listeners;

import com.dralenia.zahlenspiel2.lars.R;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.auth.DataResult;
import app.scores.ScoreEntry;
import helpers.PathBuilder;

import com.google.android.gms.internal.ads.ScoreSubmitter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The constructor decides the role. One form listens for a result over a ScoreSubmitter holder. The other is a
 * view command that moves a SideSheetBehavior to state.
 */
public final class ViewStateHandler implements OnSuccessListener, AccessibilityViewCommand {

    public final Object target;
    public final int state;

    /**
     * The holder form always uses this fixed resource ID as its state.
     */
    public ViewStateHandler(ScoreSubmitter holder) {
        this.target = holder;
        this.state = R.string.leaderboard_games_played;
    }

    public ViewStateHandler(SideSheetBehavior sideSheetBehavior, int state) {
        this.target = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public void onSuccess(Object result) {
        DataResult account = (DataResult) result;
        ScoreSubmitter holder = (ScoreSubmitter) target;
        holder.getClass();
        // A null result changes nothing. A result without an entry writes 1, otherwise the entry's
        // value plus one.
        if (account != null) {
            ScoreEntry entry = (ScoreEntry) account.data;
            if (entry != null) {
                holder.submitScore(state, entry.getValue() + 1L);
            } else {
                holder.submitScore(state, 1L);
            }
        }
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        behavior.getClass();
        int targetState = this.state;
        // States 1 and 2 (dragging and settling) may not be requested, and the exception names
        // which one was asked for.
        if (targetState == 1 || targetState == 2) {
            throw new IllegalArgumentException(
                    PathBuilder.concat(
                            new StringBuilder("STATE_"),
                            targetState == 1 ? "DRAGGING" : "SETTLING",
                            " should not be set externally."));
        } else {
            // With no live view the state is set directly; while the parent has a layout pending
            // and the view is attached, the change is posted to run later.
            behavior.setState(targetState);
        }
        return true;
    }

}
