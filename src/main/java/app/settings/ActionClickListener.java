/*
 * Handles the reset buttons of the color settings dialog. A kind fixed at construction picks one
 * of three branches. Kinds 0 and 1 write 0 into the fragment's shared ColorPreferences and then
 * call reloadAd so the preview grid redraws. Every other kind shows a yes/no dialog whose yes
 * button goes to a TargetDialogClickListener with code 5.
 */
package app.settings;

import app.dialogs.DialogClickListener;
import app.dialogs.TargetDialogClickListener;

import com.dralenia.zahlenspiel2.lars.R;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * GameBoardFragment passes 0, 1 and 2 for its three reset buttons, so 2 reaches the default
     * branch.
     */
    public final int kind;
    public final GameBoardFragment fragment;

    public ActionClickListener(GameBoardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kinds 0 and 1 set the background or crossed number color to 0. The pickers read 0 as
     * unset and use their default instead. Any other kind asks for confirmation before resetting
     * all colors.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                Fragment fragment = this.fragment;
                // Each call to requireContext here throws if the fragment is no longer attached
                // when the button is tapped.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                alertDialogBuilder.setMessage(fragment.requireContext().getString(R.string.sure_to_reset_all_colors))
                        .setNegativeButton(fragment.requireContext().getString(R.string.no), new DialogClickListener(3))
                        .setPositiveButton(fragment.requireContext().getString(R.string.yes), new TargetDialogClickListener(fragment, 5))
                        .create().show();
                break;
            case 1:
                GameBoardFragment fragment1 = this.fragment;
                fragment1.colors.setColor("CROSSED_NUMBER_KEY", 0);
                // reloadAd rebuilds the adapter's formatter and redraws the preview. It does
                // nothing when the fragment has no context.
                fragment1.reloadAd();
                break;
            case 0:
                GameBoardFragment fragment2 = this.fragment;
                fragment2.colors.setColor("BACKGROUND", 0);
                fragment2.reloadAd();
                break;
        }
    }
}
