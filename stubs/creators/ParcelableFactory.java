// Stands in for the library's merged Parcelable.ClassLoaderCreator (one class, a mode per parcelable); internal, the app never reaches it.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableFactory implements Parcelable.ClassLoaderCreator {
    public final int mode;

    public ParcelableFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Always throws here, where a real creator rebuilds the object from the parcel.
        throw new UnsupportedOperationException("not served");
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
