/*
 * Handles a dialog button by copying the coins and current level from a SavedGame into the owner's
 * GameStorage. It then deletes the LEVEL mode save file and its "_ACTION_HISTORY" file from the
 * app's files directory. Files of other game modes are not touched.
 */
package reset;

import app.io.ToggleGroupAction;

import ads.config.GameStorage;

import game.board.GameMode;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dralenia.zahlenspiel2.lars.dto.savedgame.SavedGame;

import java.io.File;

public final class ResetGameListener implements DialogInterface.OnClickListener {

    public final ToggleGroupAction owner;
    public final SavedGame savedGame;

    public ResetGameListener(ToggleGroupAction owner, SavedGame savedGame) {
        this.owner = owner;
        this.savedGame = savedGame;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameStorage storage = (GameStorage) owner.storage;
        storage.setCoins(savedGame.getCurrentCoins());
        storage.setCurrentLevel(savedGame.getCurrentLevel());
        String gameModeName = GameMode.LEVEL.name();
        Context context = (Activity) owner.activity;
        File gameModeFile = new File(context.getFilesDir(), gameModeName);
        File historyFile = new File(context.getFilesDir(), gameModeName + "_ACTION_HISTORY");
        // The exists checks skip files that are absent. Delete results are ignored, so the handler
        // reports nothing either way.
        if (historyFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            historyFile.delete();
        }
        if (gameModeFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            gameModeFile.delete();
        }
    }

}
