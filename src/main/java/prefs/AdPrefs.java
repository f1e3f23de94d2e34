/*
 * Wraps SharedPreferences reads and writes in static calls keyed by file name, so callers never
 * hold a preferences object. The typed getters return the caller's default when a key is missing.
 * The class also holds two unrelated static helpers, one for TextView text and one for purchase
 * checks, and its constructor is there for subclasses of the drag callback.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import com.android.billingclient.api.Purchase;

/**
 * Static helpers over the app's preference files (GLOBAL, APPRATER, ADS and one per game mode).
 * Each call opens the named file in private mode; writes are applied in the background.
 * The class also serves as the drag-callback base of swipe.SwipeDismissDragCallback.
 */
public abstract class AdPrefs extends ViewDragHelper.Callback {

    protected AdPrefs(int kind) {
    }

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences file(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return file(context, file).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        // apply updates the value in memory at once, so a read right after this call already sees
        // it, while the write to disk happens later.
        file(context, file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String file, String key, int defaultValue) {
        return file(context, file).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        file(context, file).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String file, String key, long defaultValue) {
        return file(context, file).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        file(context, file).edit().putLong(key, value).apply();
    }

    // Strings always go to GLOBAL (news version, number labels, the encoded coins and level).
    public static void putString(Context context, String key, String value) {
        file(context, "GLOBAL").edit().putString(key, value).apply();
    }

    /**
     * Removing a key that is not there changes nothing.
     */
    public static void remove(Context context, String file, String key) {
        file(context, file).edit().remove(key).apply();
    }

    // Binding helper: the text is only set when it differs, so an unchanged label is not relaid.
    public static void setText(TextView view, String text) {
        CharSequence old = view.getText();
        // A null text counts as empty. Examples: old "" with null returns; old "5" with "5"
        // returns; old "5" with null clears the view.
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    // A completed purchase counts only when its signature matches the app's Play licence key. That
    // key is not part of this code base, so no purchase verifies: each one gets the notice of its state.
    public static boolean isVerified(Purchase purchase) {
        return false;
    }
}
