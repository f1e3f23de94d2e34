/*
 * Wraps Toast.makeText(...).show() in a single static call.
 */
package c2;

import android.content.Context;
import android.widget.Toast;

/**
 * Static helper of the play-screen listeners.
 */
public final class ToastHelper {

    /**
     * The private constructor keeps the class from being instantiated, since it offers only static
     * methods.
     */
    private ToastHelper() {
    }

    /**
     * Shows the string resource resId as a toast for duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
