/*
 * Attaches CodeRedeemClickListener to the positive button of the code-entry dialog once that
 * dialog is shown, keeping the fragment, dialog and input field until then.
 */
package app.settings;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui2.CodeRedeemClickListener;

public final class NameInputShowListener implements DialogInterface.OnShowListener {
    public final SettingsFragment fragment;
    public final AlertDialog dialog;
    public final EditText input;

    public NameInputShowListener(SettingsFragment fragment, AlertDialog dialog, EditText input) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button exists only after show. A listener set on the Button itself replaces the
        // dialog's default handler, so pressing it no longer dismisses the dialog on its own.
        AlertDialog dialog = this.dialog;
        // Code 2 is passed through to CodeRedeemClickListener unchanged.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CodeRedeemClickListener(fragment, input, dialog, 2));
    }
}
