package app.settings;

import alert.AppAlertDialog;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui2.InputClickListener;

/**
 * Gives the name-input dialog's positive button its handler once the dialog is shown, since the
 * builder left that button without one.
 */
public final class NameInputShowListener implements DialogInterface.OnShowListener {
    public final SettingsFragment fragment;
    public final AppAlertDialog dialog;
    public final EditText input;

    public NameInputShowListener(SettingsFragment fragment, AppAlertDialog dialog, EditText input) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppAlertDialog dialog = this.dialog;
        // Code 2 is passed through to InputClickListener unchanged.
        dialog.controller.positiveButton.setOnClickListener(new InputClickListener(fragment, input, dialog, 2));
    }
}
