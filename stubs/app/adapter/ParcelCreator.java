// Stands in for the Play-services SafeParcelable creator merged under one mode number; internal, the app never reaches it.
package app.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int mode;

    public ParcelCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // This always throws, unlike real creators, which read the object.
        throw new UnsupportedOperationException("not served");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
