/*
 * Handles a long press on the hint button. When checkCoins returns false, it asks the board for a
 * hint and reports the result with a toast or the hint dialog. When a hint is found, it also
 * restarts the help countdown and charges the hint price.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.view.View;
import android.widget.Toast;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import prefs.AdPrefs;
import c2.ToastHelper;

public final class HintLongClickListener implements View.OnLongClickListener {
    public final PlayActivity activity;

    public HintLongClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        PlayActivity activity = this.activity;
        int help_cost = PlayActivity.getHelpCount(activity);
        // A true result ends the press with no hint and no charge.
        if (activity.checkCoins(help_cost)) {
            return true;
        } else {
            // Unlike the tap path, this passes false as the first argument to showHelp; the second
            // comes from the help-after-click preference, which defaults to false.
            DigitObject[] objects = activity.game.showHelp(false, AdPrefs.getBoolean(activity.settings.context, "GLOBAL", "HELP_AFTER_CLICK_KEY", false));
            if (objects.length == 0) {
                activity.showHintDialog();
            } else {
                ToastHelper.showToast(activity, R.string.hint_found, Toast.LENGTH_LONG);
                // a long press restarts the countdown with a quarter of the usual time
                activity.helpTimer = activity.startHelpCountdown(activity.game.getHelpCountdown() / 4L, activity.helpButton, activity.helpProgress, activity.helpTimer);
                // Charged after the countdown restarts, for example with 60000 reduced to 15000.
                // An empty hint result leaves the coins untouched.
                activity.settings.spendCoins(help_cost);
            }

            // Every path returns true, so the long press is consumed and no ordinary click follows
            // it.
            return true;
        }
    }
}
