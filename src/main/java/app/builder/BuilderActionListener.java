/*
 * Handles taps on the builder screen's start button and help buttons, picking its work from the
 * action code given at construction. Action 0 saves the fragment's current built mode and disables
 * the tapped button. It then deletes the builder's files in the app's files directory and launches
 * PlayActivity in builder mode. Codes 1 to 4, and any other value, each open one explanation
 * dialog through BuilderFragment.showExplanation. BuilderFragment creates one instance per button,
 * using codes 0 to 5.
 */
package app.builder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.billing.DispatchRunnable;
import helpers.PathBuilder;
import app.ui.AppComponents;

import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import game.board.GameMode;

import java.io.File;

public final class BuilderActionListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; 5, or any value outside 0..4, falls through to the
     * possible-reward explanation.
     */
    public final int action;
    
    /**
     * The builder screen whose built mode is saved and whose showExplanation opens the dialogs.
     */
    public final BuilderFragment fragment;
    
    public BuilderActionListener(final BuilderFragment fragment, final int action) {
        
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        
        switch (this.action) {
            
            case 0:
                
                BuilderFragment fragment = this.fragment;
                
                new AppComponents(fragment.getContext()).saveBuiltMode(fragment.modeController.builtMode);
                
                // stops repeat taps on the start button; BuilderFragment.onResume makes it clickable
                // again
                view.setClickable(false);
                
                BuiltMode builtMode = fragment.modeController.builtMode;
                
                Context context = fragment.requireContext();
                
                GameMode gameMode = GameMode.MODE_BUILDER;
                
                String gameModeName = gameMode.name();
                
                // The game file is named after the enum name MODE_BUILDER, and the action history
                // file is that name plus the suffix _ACTION_HISTORY; both are deleted, so
                // PlayActivity starts with no files under these names.
                final File gameModeFile = new File(context.getFilesDir(), gameModeName);
                
                final File actionHistoryFile = new File(context.getFilesDir(), PathBuilder.concat(gameModeName, "_ACTION_HISTORY"));
                
                if (actionHistoryFile.exists())
                    actionHistoryFile.delete();
                
                if (gameModeFile.exists()) {
                    gameModeFile.delete();
                }
                new AppComponents(fragment.getContext()).saveBuiltMode(builtMode);
                Intent intent = new Intent(fragment.getContext(), PlayActivity.class);
                // The mode goes in the "Mode" extra as the GameMode enum itself; enum values are
                // Serializable, so putExtra stores it in that form.
                intent.putExtra("Mode", gameMode);
                fragment.startActivity(intent);
                // The no-argument Handler binds to the looper of the thread running this click,
                // the main thread, so the runnable runs there about 100 ms after the activity
                // start is requested.
                new Handler().postDelayed(new DispatchRunnable(fragment, 5), 100L);
                
                break;
                
            case 1:
                
                fragment = this.fragment;
                
                fragment.showExplanation(new NumbersInfoFragment(), "MODE_BUILDER_NUMBERS_EXPLANATION_TAG");
                
                break;
                
            case 2:
                
                fragment = this.fragment;
                
                fragment.showExplanation(new ClearColumnsInfoFragment(), "MODE_BUILDER_CLEAR_LINES_COLUMNS_EXPLANATION_TAG");
                
                break;
                
            case 3:
                
                fragment = this.fragment;
                
                fragment.showExplanation(new HelpCountdownInfoFragment(), "MODE_BUILDER_HELP_COUNTDOWN_EXPLANATION_TAG");
                
                break;
                
            case 4:
                
                fragment = this.fragment;
                
                fragment.showExplanation(new SpecialNumbersInfoFragment(), "MODE_BUILDER_SPECIAL_NUMBERS_EXPLANATION_TAG");
                
                break;
                
            default:
                
                fragment = this.fragment;
                
                // Code 5, the last help button, lands here, and so would any unknown code.
                fragment.showExplanation(new PossibleRewardInfoFragment(), "MODE_BUILDER_POSSIBLE_REWARD_EXPLANATION_TAG");
        }
    }
}
