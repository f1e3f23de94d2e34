/*
 * Enables the given view as soon as the dialog it is attached to is shown.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;

public final class EnableOnShowListener implements DialogInterface.OnShowListener {
    public final View view;

    public EnableOnShowListener(View view) {
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.view.setEnabled(true);
    }
}
