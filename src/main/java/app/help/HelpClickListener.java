/*
 * Handles the two buttons of the help dialog. One closes the dialog, puts the tour into the main
 * menu frame and turns the tutorial preference off. The other only closes the dialog.
 */
package app.help;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dralenia.zahlenspiel2.lars.R;

import ads.config.GameStorage;

import prefs.AdPrefs;

import java.util.Objects;

/**
 * Action 0 opens TourFragment with the finish flag cleared and turns the tutorial preference off.
 * Any other action only dismisses the dialog.
 */
public final class HelpClickListener implements View.OnClickListener{

    public final HelpFragment fragment;
    public final int action;

    public HelpClickListener(HelpFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(action){

            case 0:
            {
                Bundle args = new Bundle();
                args.putBoolean("HELP_SHOW_FINISH_KEY", false);
                final Fragment nextFragment = new TourFragment();
                nextFragment.setArguments(args);

                // The dialog is dismissed before the tour transaction is built, and the activity
                // is read only after this call.
                fragment.dismiss();

                final FragmentActivity activity = fragment.getActivity();

                // The TourFragment is created a few lines above and has not been added yet, so
                // this check passes each time here.
                if(!nextFragment.isAdded()) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    Objects.requireNonNull(manager);
                    FragmentTransaction transaction = manager.beginTransaction();
                    // Replace swaps out whatever is in the main menu frame. Adding the transaction
                    // to the back stack lets Back restore that content.
                    transaction.replace(R.id.frame_main_menu_content, nextFragment);
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                // This runs after the tour transaction is committed. Any exception is swallowed,
                // so the tour still opens and the tutorial flag stays unchanged.
                try {
                    Context context = fragment.getContext();
                    // The GameStorage object is built and then dropped. Only its constructor runs
                    // before the preference write.
                    new GameStorage(context);
                    AdPrefs.putBoolean(context, "GLOBAL", "SHOW_TUTORIAL_KEY", false);
                }
                catch (Exception ignored){}
            }
            break;

            default:
            {
                fragment.dismiss();
            }
            break;
        }
    }
}
