/*
 * Static utility that closes the dialogs a fragment manager currently shows.
 */
package dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog helpers of the game screen.
 */
public final class DialogHelper {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private DialogHelper() {
    }

    /**
     * Dismisses every dialog the manager shows, allowing state loss (the screen is stopping).
     */
    public static void dismissDialogs(FragmentManager manager) {
        // getFragments lists only fragments added directly to this manager, so dialogs held by
        // child managers stay open; dismissAllowingStateLoss avoids the exception dismiss throws
        // after state is saved.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
