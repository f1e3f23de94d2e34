/*
 * Routes each clickable control of the settings screen to its action, using the option code fixed
 * at construction. Some codes open a MaterialAlertDialog: the redeem-code entry, an info message,
 * the load-saved-game confirmation, or one of three reset confirmations whose positive button is a
 * ResetDialogListener. Others push a page through SettingsFragment.addFragment or show a dialog
 * fragment through showDialogFragment. Codes 7 to 12 apply a number size through updateNumberSize,
 * 16 opens the consent privacy-options form, and 17 and above open a store page.
 */
package app.settings;

import com.dralenia.zahlenspiel2.lars.R;
import androidx.appcompat.app.AlertDialog;

import app.ui2.FeedbackFragment;
import app.ui2.NoopResultCallback;

import bindings.UserMessagingPlatform;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialogs.DialogClickListener;

import model.NumberSize;

import store.StoreLauncher;

import android.view.View;
import android.widget.EditText;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * SettingsFragment assigns one code per view in onCreateView. The size codes do not follow
     * size order; for example, 9 is XXLARGE and 10 is MEDIUM.
     */
    public final int option;
    public final SettingsFragment host;

    public SettingsClickListener(SettingsFragment host, int option) {
        this.option = option;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
                    EditText input = new EditText(host.requireContext());
                    input.setId(R.id.redeem_code_input);
                    input.setHint(host.requireContext().getString(R.string.redeem_hint));
                    builder.setView(input);
                    // The null listener still makes the dialog create the positive button. Its
                    // real handler is attached by NameInputShowListener once the button exists.
                    builder.setPositiveButton(host.requireContext().getString(R.string.redeem_ok), null);
                    // Each dialog passes its own DialogClickListener code: 5 here, 7 for
                    // load-saved-game, and 6, 4 and 8 for the reset-levels, reset-quick and
                    // reset-builder dialogs.
                    builder.setNegativeButton(android.R.string.cancel, new DialogClickListener(5));
                    AlertDialog dialog = builder.create();
                    // The positive button gets its own click handling once the dialog is shown
                    dialog.setOnShowListener(new NameInputShowListener(host, dialog, input));
                    dialog.show();
                    return;
                }
            case 1:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
                    String message = host.getContext().getString(R.string.more_info_message);
                    builder.setMessage(message);
                    builder.create().show();
                    return;
                }
            case 2:
                // Licenses and feedback go through addFragment, which replaces the main menu
                // content and adds the change to the back stack.
                host.addFragment(new LicensesFragment());
                return;
            case 3:
                host.addFragment(new FeedbackFragment());
                return;
            case 4:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
                    builder.setTitle(R.string.load_saved_game_title);
                    builder.setMessage(builder.getContext().getText(R.string.load_saved_game_message));
                    // Action 2 makes the positive button start the cloud-save load. Nothing is
                    // reset on this path.
                    builder.setPositiveButton(R.string.load_saved_game_ok, new ResetDialogListener(host, 2));
                    builder.setNegativeButton(android.R.string.cancel, new DialogClickListener(7));
                    builder.show();
                    return;
                }
            case 5:
                // The tag lets showDialogFragment skip the request while a fragment with the same
                // tag is already present.
                host.showDialogFragment(new NumberGridFragment(), "CHANGE_NUMBERS_TAG");
                return;
            case 6:
                host.showDialogFragment(new GameBoardFragment(), "CHOOSE_COLOR_TAG");
                return;
            case 7:
                // updateNumberSize both stores the size and recolors the six labels, so a click
                // takes effect at once without rebuilding the view.
                host.updateNumberSize(NumberSize.XSMALL);
                return;
            case 8:
                host.updateNumberSize(NumberSize.SMALL);
                return;
            case 9:
                host.updateNumberSize(NumberSize.XXLARGE);
                return;
            case 10:
                host.updateNumberSize(NumberSize.MEDIUM);
                return;
            case 11:
                host.updateNumberSize(NumberSize.LARGE);
                return;
            case 12:
                host.updateNumberSize(NumberSize.XLARGE);
                return;
            case 13:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
                    String message = host.getContext().getString(R.string.reset_levels_message);
                    builder.setMessage(message);
                    // The negative button is set from its own text and listener with
                    // setNegativeButton. Each reset dialog passes a different DialogClickListener
                    // code.
                    String negativeText = host.getContext().getString(R.string.reset_no);
                    DialogClickListener negativeListener = new DialogClickListener(6);
                    builder.setNegativeButton(negativeText, negativeListener);
                    // ResetDialogListener action 1 clears LEVEL progress and then resets the
                    // previous level.
                    builder.setPositiveButton(host.getContext().getString(R.string.reset_yes), new ResetDialogListener(host, 1));
                    builder.create().show();
                    return;
                }
            case 14:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
                    String message = host.getContext().getString(R.string.reset_quick_message);
                    builder.setMessage(message);
                    String negativeText = host.getContext().getString(R.string.reset_no);
                    DialogClickListener negativeListener = new DialogClickListener(4);
                    builder.setNegativeButton(negativeText, negativeListener);
                    // Action 0 clears QUICK mode preferences, its save file and its action
                    // history.
                    builder.setPositiveButton(host.getContext().getString(R.string.reset_yes), new ResetDialogListener(host, 0));
                    builder.create().show();
                    return;
                }
            case 15:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
                    String message = host.getContext().getString(R.string.reset_builder_message);
                    builder.setMessage(message);
                    String negativeText = host.getContext().getString(R.string.reset_no);
                    DialogClickListener negativeListener = new DialogClickListener(8);
                    builder.setNegativeButton(negativeText, negativeListener);
                    // Action 3 falls into ResetDialogListener's default branch, which clears
                    // MODE_BUILDER progress and the SAVED_BUILT_MODE file.
                    builder.setPositiveButton(host.getContext().getString(R.string.reset_yes), new ResetDialogListener(host, 3));
                    builder.create().show();
                    return;
                }
            case 16:
                // The form's completion goes to NoopResultCallback; nothing on this screen reacts
                // to it.
                UserMessagingPlatform.showPrivacyOptionsForm(host.requireActivity(), new NoopResultCallback());
                return;
            case 17:
                // Codes 17 and 18 open the same store listing, as do 19 and every code in the
                // default branch. Each click builds a new StoreLauncher.
                new StoreLauncher(host.requireContext()).launch("com.example.wordgame");
                return;
            case 18:
                new StoreLauncher(host.requireContext()).launch("com.example.wordgame");
                return;
            case 19:
                new StoreLauncher(host.requireContext()).launch("com.example.circlereactiongame");
                return;
            default:
                new StoreLauncher(host.requireContext()).launch("com.example.circlereactiongame");
                return;
        }
    }
}
