/*
 * Handles a successful task result by treating it as an Intent and starting it from the stored
 * activity for a result. The request code comes from the constructor's requestCode: 0 maps to
 * 4747, and any other value maps to 4646.
 */
package ads.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ActivityResultHandler implements OnSuccessListener {
    public final int requestCode;
    public final Activity activity;

    public ActivityResultHandler(FragmentActivity fragmentActivity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onSuccess(Object result) {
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
