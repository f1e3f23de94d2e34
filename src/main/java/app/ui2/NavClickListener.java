package app.ui2;

import android.view.View;

import app.help.HomeFragment;
import app.play.PlayFragment;
import app.settings.SettingsFragment;

/**
 * Indices 0 (settings), 1 (about) and 2 (play) replace the content. Index 3 (help), 4
 * (statistics), 5 and any other index show a dialog under a fixed tag.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final WordGameFragment fragment;

    public NavClickListener(WordGameFragment wordGameFragment, int i) {
        this.index = i;
        this.fragment = wordGameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WordGameFragment wordGameFragment = this.fragment;
                wordGameFragment.replaceFragment(new SettingsFragment());
                break;
            case 1:
                WordGameFragment wordGameFragment2 = this.fragment;
                wordGameFragment2.replaceFragment(new AboutFragment());
                break;
            case 2:
                WordGameFragment wordGameFragment3 = this.fragment;
                wordGameFragment3.replaceFragment(new PlayFragment());
                break;
            case 3:
                WordGameFragment wordGameFragment4 = this.fragment;
                // showDialogFragment skips the dialog when a fragment with this tag already
                // exists, so repeated taps do not stack copies.
                wordGameFragment4.showDialogFragment(new HomeFragment(), "CHOOSE_HELP_TAG");
                break;
            case 4:
                WordGameFragment wordGameFragment5 = this.fragment;
                wordGameFragment5.showDialogFragment(new SignInFragment(), "STATISTICS_TAG");
                break;
            default:
                WordGameFragment wordGameFragment6 = this.fragment;
                wordGameFragment6.showDialogFragment(new SupportFragment(), "SUPPORT_TAG");
                break;
        }
    }
}
