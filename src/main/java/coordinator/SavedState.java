/*
 * Saved view state that stores, besides the superclass state, a sparse array of Parcelable values
 * keyed by int. writeToParcel writes the count, then all keys, then all values. The Parcel
 * constructor reads them back in that order and rebuilds the array with append.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import creators.ParcelableFactory;

import androidx.customview.view.AbsSavedState;

public final class SavedState
extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableFactory(8);

    public SparseArray states;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        this.states = new SparseArray(count);
        // Keys come back in the order written, which is ascending for a SparseArray, so append
        // adds each pair at the end.
        for (int i = 0; i < count; ++i) {
            this.states.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.states;
        int index = 0;
        // A null array is written as count 0 with empty key and value arrays, so reading it back
        // yields an empty, non-null array.
        int count = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(count);
        int[] keys = new int[count];
        Parcelable[] values = new Parcelable[count];
        while (index < count) {
            keys[index] = this.states.keyAt(index);
            values[index] = (Parcelable)this.states.valueAt(index);
            ++index;
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
