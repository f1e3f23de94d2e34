// Stands in for Play-services AbstractSafeParcelable; internal, the app never reaches it.
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
