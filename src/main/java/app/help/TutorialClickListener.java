/*
 * Routes the help menu's buttons. The first two go through HomeFragment.showFragment, which closes
 * the menu and replaces the main content. The third leaves the menu in place and shows the first
 * special-number dialog. It then hands control to IntroResultListener by registering step 0 under
 * the intro dialog's key.
 */
package app.help;

import app.game.fragments.SpecialNumberDialog;

import ads.config.GameStorage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import prefs.AdPrefs;

import com.dralenia.zahlenspiel2.lars.R;

import helpers.PathBuilder;

/**
 * Action 0 opens the tutorial and 1 opens TourFragment with the finish flag set. Any other value,
 * such as 2 from HomeFragment, starts the special-number intro.
 */
public final class TutorialClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    /**
     * Chosen by HomeFragment as 0, 1 or 2. Only 0 and 1 have their own case.
     */
    public final int action;

    public TutorialClickListener(HomeFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(action){

            case 0:
            {
                Fragment instructions = new TutorialFragment();
                fragment.showFragment(instructions);
            }
            break;

            case 1:
            {
                Bundle args = new Bundle();
                args.putBoolean("HELP_SHOW_FINISH_KEY", true);
                Fragment helpFragment = new TourFragment();
                helpFragment.setArguments(args);
                fragment.showFragment(helpFragment);
                // The preference write comes after showFragment has committed the tour. An
                // exception here is ignored, and the GameStorage built below is discarded right
                // away.
                try {
                    Context context = fragment.getContext();
                    new GameStorage(context);
                    AdPrefs.putBoolean(context, "GLOBAL", "SHOW_TUTORIAL_KEY", false);
                }
                catch (Exception ignored){}
            }
            break;

            default:
            {
                // Special Number

                Bundle args = new Bundle();
                args.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.special_number_welcome_title);
                args.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.special_number_welcome_text);
                // NEXT_ACTION_HIDDEN names the following stage, whose dialog IntroResultListener
                // shows on step 0.
                args.putString("NEXT_ACTION_KEY", "NEXT_ACTION_HIDDEN");

                final SpecialNumberDialog SpecialNumberDialog = new SpecialNumberDialog();
                SpecialNumberDialog.setArguments(args);

                // The listener is registered on the menu's parent manager and bound to the menu's
                // view lifecycle. If that view is destroyed before the dialog returns a result,
                // the chain stops.
                fragment.getParentFragmentManager().setFragmentResultListener(
                        "SPECIAL_NUMBER_INTRO_TAG",
                        fragment.getViewLifecycleOwner(),
                        new IntroResultListener(fragment, 0)
                );

                FragmentActivity activity = fragment.requireActivity();
                // Only a destroyed activity fails this check, and then nothing is shown even
                // though the listener is registered.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                    // A double tap finds the first intro dialog by its tag and shows no second
                    // one. The listener is still registered again, replacing the earlier one.
                    if(activity.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_INTRO_TAG") == null) {
                        transaction.setReorderingAllowed(true);
                        transaction.addToBackStack(null);
                        SpecialNumberDialog.show(transaction, "SPECIAL_NUMBER_INTRO_TAG");
                    }
                }
            }
            break;
        }
    }
}
