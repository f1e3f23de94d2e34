/*
 * Parcelable pair of a label and a count, written in the tagged SafeParcelWriter layout: an object
 * header, the label as field 1 and the count as field 2. Reading back goes through the shared
 * ParcelCreator held in CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.ParcelCreator;
import app.parcel.ParcelableBase;
import app.serial.SafeParcelWriter;

public final class LabeledCount extends ParcelableBase {
    public static final Parcelable.Creator<LabeledCount> CREATOR = new ParcelCreator(5);
    public final String label;
    public final int count;

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObject(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.label);
        // The int is written by hand after a header that declares field 2 with a 4-byte payload,
        // the size of one int.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        SafeParcelWriter.endObject(parcel, headerStart);
    }
}
