/*
 * Data-binding observable that only stores the Context given at construction and declares no
 * bindable properties.
 */
package ads.config;

import android.content.Context;

import androidx.databinding.BaseObservable;

public final class ContextBindable extends BaseObservable {

    public final Context context;

    public ContextBindable(Context context) {
        this.context = context;
    }

}
