// Stands in for androidx.core's ActivityRecreator reflective lookups (package-private); internal, the app never reaches it.
package compat;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRelauncher {
    public static Class threadClass;
    public static Method relaunchMethod;
    public static Method stopMethodCompat;
    public static Method stopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityRelauncher() {}
}
