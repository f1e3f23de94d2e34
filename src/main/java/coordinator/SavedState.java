package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import creators.ParcelableFactory;

import savedstate.AbsSavedState;

/**
 * Child states keyed by int id. They are written as count, key array, then parcelable array, and
 * read back in that same order.
 */
public final class SavedState
extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableFactory(8);

    public SparseArray states;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int n = parcel.readInt();
        int[] nArray = new int[n];
        parcel.readIntArray(nArray);
        Parcelable[] parcelableArray = parcel.readParcelableArray(classLoader);
        this.states = new SparseArray(n);
        // The arrays are read as equal length, since writeToParcel builds both with the same
        // count.
        for (int i = 0; i < n; ++i) {
            this.states.append(nArray[i], parcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        SparseArray sparseArray = this.states;
        int n2 = 0;
        // A null map is written as count 0 with empty arrays, so reading it back yields an empty,
        // non-null map.
        int n3 = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(n3);
        int[] nArray = new int[n3];
        Parcelable[] parcelableArray = new Parcelable[n3];
        while (n2 < n3) {
            nArray[n2] = this.states.keyAt(n2);
            parcelableArray[n2] = (Parcelable)this.states.valueAt(n2);
            ++n2;
        }
        parcel.writeIntArray(nArray);
        parcel.writeParcelableArray(parcelableArray, n);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
