/*
 * Handles the two buttons of the level end dialog: action 0 clears level statistics and closes the
 * activity, and any other action restarts PlayActivity on the following level.
 */
package app.ui.endgame;

import android.content.Intent;
import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import game.LevelGame;
import game.board.GameMode;
import prefs.AdPrefs;

public final class LevelClickListener implements View.OnClickListener {
    public final int action;
    public final LevelFragment fragment;

    public LevelClickListener(LevelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.gameState.deleteStatistics(GameMode.LEVEL.name());
                fragment.getActivity().finish();
                return;
            default: {
                PlayActivity activity = (PlayActivity) fragment.host;

                // A next level exists only in level modes; in any other mode this throws.
                if (!activity.game.getMode().isLevelMode()) {
                    throw new IllegalStateException("Next Level is not available at this mode: " + activity.game.getMode());
                }
                activity.hideAllSlots();
                // The scroll position and statistics of the current mode are reset before the new
                // activity starts, so it opens fresh.
                AdPrefs.putInt(activity.settings.context, activity.game.getMode().name(), "SCROLL_POSITION_KEY", 0);
                activity.settings.deleteStatistics(activity.game.getMode().name());
                LevelGame board = (LevelGame) activity.game;
                Intent intent = new Intent(activity, PlayActivity.class);

                intent.putExtra("Mode", GameMode.LEVEL);
                // The level after the one just played, e.g. level 12 leads to 13.
                intent.putExtra("LevelButton", 1 + board.levelInfo.getLevel());
                intent.putExtra("NextLevel", true);
                activity.finish();
                activity.startActivity(intent);

                fragment.dismiss();
                return;
            }
        }
    }
}
