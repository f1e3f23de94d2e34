package ads.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.tasks.OnResultListener;

/**
 * Starts the intent for a result: requestCode 0 uses 4747 and any other value 4646, which tells
 * the two flows apart when the result arrives.
 */
public final class ActivityResultHandler implements OnResultListener {
    public final int requestCode;
    public final Activity activity;

    public ActivityResultHandler(FragmentActivity fragmentActivity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onResult(Object result) {
        Intent intent = (Intent) result;
        switch (this.requestCode) {
            case 0:
                activity.startActivityForResult(intent, 4747);
                return;
            default:
                activity.startActivityForResult(intent, 4646);
                return;
        }
    }

}
