/*
 * Static pass-throughs, each forwarding its arguments to one platform call with no added logic.
 * The class is abstract and has only static methods.
 */
package app.adapter;

import android.app.job.JobInfo;
import android.content.Context;
import android.net.Uri;
import android.widget.Toolbar;

import java.util.stream.Stream;

public abstract class JobInfoHelper {
    public static void setContentMaxDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentMaxDelay(delayMs);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentUpdateDelay(delayMs);
    }

    /**
     * Collects with the collector held in r_2.a and returns the result as a plain Object, so
     * callers must cast it.
     */
    public static Object collectStream(Stream stream) {
        return stream.collect(com.google.android.gms.internal.play_billing.r_2.a);
    }

    public static JobInfo.TriggerContentUri createContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void resetToolbarTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

    public static void noop() {
        // no-op
    }

    /**
     * prefFile is the preference file's name, and the boolean result of the deletion is discarded.
     */
    public static void deleteSharedPrefs(Context context, String prefFile) {
        context.deleteSharedPreferences(prefFile);
    }
}
