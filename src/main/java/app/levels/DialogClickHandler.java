/*
 * One click listener class serves several buttons, and kind selects both the action and the type
 * the target is cast to. Kind 0 dismisses a PreviousLevelFragment, 1 launches a store page, 2 asks
 * before resetting the number grid, 3 clears a text field, 4 toggles a dropdown and 5 toggles
 * password masking. A target that does not match its kind fails with a ClassCastException on
 * click.
 */
package app.levels;

import com.dralenia.zahlenspiel2.lars.R;
import store.StoreLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import fields.ClearTextEndIconDelegate;
import fields.DropdownMenuEndIconDelegate;
import fields.PasswordToggleEndIconDelegate;

import app.dialogs.DialogClickListener;
import app.dialogs.TargetDialogClickListener;

import app.settings.NumberGridFragment;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePickerInternals;

public final class DialogClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 closes the PreviousLevelFragment dialog, which uses this handler for its
                // cancel button.
                PreviousLevelFragment fragment = (PreviousLevelFragment) this.target;
                fragment.dismiss();
                return;
            // The target is a StoreLauncher, and it is given a fixed package name.
            case 1:
                ((StoreLauncher) this.target).launch("com.example.puzzleapp");
                return;
            case 2:
                // Builds a dialog from string resources, with a positive button handled by
                // TargetDialogClickListener kind 4, and shows it.
                NumberGridFragment element = (NumberGridFragment) this.target;
                MaterialAlertDialogBuilder dialogBuilder =
                        new MaterialAlertDialogBuilder(element.requireContext());
                dialogBuilder.setMessage(element.getContext().getString(R.string.number_grid_reset_message));
                dialogBuilder.setNegativeButton(
                        element.getContext().getString(R.string.reset_no),
                        new DialogClickListener(2));
                dialogBuilder.setPositiveButton(element.getContext().getString(R.string.reset_yes),
                        new TargetDialogClickListener(element, 4));
                dialogBuilder.create().show();
                return;
            case 3:
                ClearTextEndIconDelegate inputField = (ClearTextEndIconDelegate) this.target;
                EditText editText = inputField.editText;
                // Without an edit text nothing happens. Otherwise the text is cleared and refreshIconState() runs
                // even if the editable was null.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    inputField.refreshIconState();
                    return;
                }
                return;
            case 4:
                ((DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                return;
            case 5:
                PasswordToggleEndIconDelegate passwordField = (PasswordToggleEndIconDelegate) this.target;
                TextView textView = passwordField.editText;
                if (textView != null) {
                    // The selection end is read before the swap and restored after it, so toggling
                    // keeps the cursor in place.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.editText;
                    // Text that is not masked becomes masked, and masked text is shown plain by
                    // removing the method.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordField.editText.setTransformationMethod(null);
                    }
                    // getSelectionEnd() returns -1 when there is no selection, and that case is
                    // skipped.
                    if (selectionEnd >= 0) {
                        passwordField.editText.setSelection(selectionEnd);
                    }
                    // The icon state is refreshed after each toggle so it matches the new masking.
                    passwordField.refreshIconState();
                    return;
                }
                return;
            // Any kind outside 0–5 expects a MaterialDatePickerInternals target.
            default:
                MaterialDatePickerInternals picker = (MaterialDatePickerInternals) this.target;
                picker.getDateSelector();
                throw null;
        }
    }
}
