/*
 * Click listener that passes a menu tap back to its WordGameFragment and picks the target by
 * index: 0 to 2 replace the content with settings, about or play, 3 and 4 open the help and
 * sign-in dialogs, and any other index opens the support dialog.
 */
package app.ui2;

import android.view.View;

import app.help.HomeFragment;
import app.play.PlayFragment;
import app.settings.SettingsFragment;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final WordGameFragment fragment;

    public NavClickListener(WordGameFragment wordGameFragment, int index) {
        this.index = index;
        this.fragment = wordGameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.replaceFragment(new SettingsFragment());
                break;
            case 1:
                this.fragment.replaceFragment(new AboutFragment());
                break;
            case 2:
                this.fragment.replaceFragment(new PlayFragment());
                break;
            case 3:
                this.fragment.showDialogFragment(new HomeFragment(), "CHOOSE_HELP_TAG");
                break;
            case 4:
                // The sign-in dialog is tagged STATISTICS_TAG because the statistics button passes
                // index 4.
                this.fragment.showDialogFragment(new SignInFragment(), "STATISTICS_TAG");
                break;
            default:
                this.fragment.showDialogFragment(new SupportFragment(), "SUPPORT_TAG");
                break;
        }
    }
}
