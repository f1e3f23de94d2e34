// Stand-in for Play services' GoogleApiAvailability (services available unless a test sets a code).
package app.availability;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    // Test hook: the answer of checkAvailability (0 = SUCCESS).
    public static int result = 0;

    public int checkAvailability(Context context, int minVersion) {
        // Both arguments are ignored; the real check inspects the installed Play services.
        return result;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        // This gives a plain OK dialog, while real dialogs offer the fix.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * No resolution intent is offered.
     */
    public Object getResolution(int errorCode, Context context, String tag) {
        return null;
    }
}
