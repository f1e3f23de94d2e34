// Stands in for androidx.customview's AbsSavedState under the bundled code's name; internal, the app never reaches it.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState extends androidx.customview.view.AbsSavedState {
    protected AbsSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    protected AbsSavedState(Parcelable superState) {
        super(superState);
    }
}
