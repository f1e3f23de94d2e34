/*
 * One listener type serves several buttons; the which argument is ignored, so it can be attached
 * to any button slot.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * OK, cancel, "later" and "keep" buttons: every kind only closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
