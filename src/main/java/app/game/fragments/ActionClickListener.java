/*
 * Routes a click to one of six behaviours chosen by target, with action and extra holding the
 * objects that behaviour needs, cast to the types that case expects. Target 0 swaps visibility
 * between two views. Target 1 dismisses a dialog and may post a fragment result chosen from a
 * Bundle. Target 2 resets the previous level and asks for it to start. Target 3 hides a promo
 * view. Target 4 shows the news dialog and requests help, and any other target forwards the click
 * before it dismisses a snackbar. A value of the wrong type in action or extra throws
 * ClassCastException only when the click arrives.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.GameStorage;
import app.dialogs.DialogClickListener;
import app.help.HomeFragment;
import app.levels.PreviousLevelFragment;
import levels.PreviousLevelFiles;
import prefs.AdPrefs;
import app.ui2.WordGameFragment;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import game.board.GameMode;

public final class ActionClickListener implements View.OnClickListener {

    public final Object action;
    /**
     * target selects the branch in onClick, and that branch decides how action and extra are cast,
     * so the three values must be built together.
     */
    public final int target;
    public final Object extra;

    public ActionClickListener(Object action, int target, Object extra) {
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

@Override
    public final void onClick(View view) {
        switch (this.target) {
            case 0: {
                View text = (TextView) this.action;
                View layout = (ConstraintLayout) this.extra;
                // The two views always end up in opposite states. Text that is INVISIBLE counts as
                // not visible here, so it becomes VISIBLE and the layout becomes GONE.
                if (text.getVisibility() == View.VISIBLE) {
                    text.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                } else {
                    text.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                DialogFragment navigableFragment = (DialogFragment) this.action;
                // The dialog is dismissed before its Bundle is read, so every click closes it even
                // when no result is posted.
                navigableFragment.dismiss();
                Bundle args = (Bundle) this.extra;
                // Without NEXT_ACTION_KEY nothing is posted. Each known value posts a differently
                // named result; for example, NEXT_ACTION_BLOCKED posts SPECIAL_NUMBER_HIDDEN_TAG.
                // An unknown value posts nothing. The value under the key must be a non-null
                // String, because equals is called on it.
                if (args.containsKey("NEXT_ACTION_KEY")) {
                    if (args.getString("NEXT_ACTION_KEY").equals("NEXT_ACTION_HIDDEN")) {
                        navigableFragment.requireActivity().getSupportFragmentManager().setFragmentResult("SPECIAL_NUMBER_INTRO_TAG", new Bundle());
                    }
                    if (args.getString("NEXT_ACTION_KEY").equals("NEXT_ACTION_BLOCKED")) {
                        navigableFragment.requireActivity().getSupportFragmentManager().setFragmentResult("SPECIAL_NUMBER_HIDDEN_TAG", new Bundle());
                    }
                    if (args.getString("NEXT_ACTION_KEY").equals("NEXT_ACTION_COUNTER")) {
                        navigableFragment.requireActivity().getSupportFragmentManager().setFragmentResult("SPECIAL_NUMBER_BLOCKED_TAG", new Bundle());
                    }
                    break;
                }
                break;
            }
            case 2: {
                PreviousLevelFragment previousLevelFragment = (PreviousLevelFragment) this.action;
                previousLevelFragment.dismiss();
                Context context = previousLevelFragment.getContext();
                GameMode gameMode = GameMode.PREVIOUS_LEVEL;
                gameMode.name();
                PreviousLevelFiles previousLevelFiles = (PreviousLevelFiles) this.extra;
                previousLevelFiles.getClass();
                // The stored previous-level state is reset before the result is posted. The result
                // carries clickedPreviousLevel under CLICKED_PREVIOUS_LEVEL for whoever listens on
                // START_PREVIOUS_LEVEL_TAG.
                PreviousLevelFiles.resetPreviousLevel(context);
                Bundle result = new Bundle();
                result.putInt("CLICKED_PREVIOUS_LEVEL", previousLevelFragment.clickedPreviousLevel);
                previousLevelFragment.requireActivity().getSupportFragmentManager().setFragmentResult("START_PREVIOUS_LEVEL_TAG", result);
                break;
            }
            case 3: {

                // Hides view R.id.promo_layout inside extra and stores false under SHOW_WORD_GAME_KEY in
                // GLOBAL.
                WordGameFragment wordGameFragment = (WordGameFragment) this.action;
                wordGameFragment.getClass();
                ((View) this.extra).findViewById(R.id.promo_layout).setVisibility(View.GONE);
                AdPrefs.putBoolean(wordGameFragment.model.context, "GLOBAL", "SHOW_WORD_GAME_KEY", false);
                break;
            }
            case 4:

                HomeFragment homeFragment = (HomeFragment) this.action;
                String newsVersion = homeFragment.getString(R.string.news_text);
                GameStorage gameStorage = (GameStorage) this.extra;
                // The stored version string and the dialog message both come from resource
                // R.string.news_text. The version is stored before the dialog is shown.
                AdPrefs.putString(gameStorage.context, "LAST_NEWS_VERSION_KEY", newsVersion);
                // The property change is raised after the new version is stored, so data-bound
                // views that depend on BR.newsUpdate read the updated value when they re-evaluate.
                gameStorage.notifyPropertyChanged(BR.newsUpdate);
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(homeFragment.requireContext());
                materialAlertDialogBuilder.setTitle(R.string.news_title);
                materialAlertDialogBuilder.setMessage(R.string.news_text);
                materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(0));
                materialAlertDialogBuilder.show();
                // The help request is posted after show() is called on the builder.
                homeFragment.getParentFragmentManager().setFragmentResult("CHOOSE_HELP_TAG", new Bundle());
                break;
            default:


                // The extra listener runs first with the same view, and then the snackbar is dismissed.
                Snackbar snackbar = (Snackbar) this.action;

                snackbar.getClass();

                ((View.OnClickListener) this.extra).onClick(view);
                snackbar.dismiss();

                break;
        }
    }
}
