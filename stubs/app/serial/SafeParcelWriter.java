// Stands in for Play-services SafeParcelWriter (field headers in a Parcel); internal, the app never reaches it.
package app.serial;

import android.os.Parcel;

public final class SafeParcelWriter {
    private SafeParcelWriter() {}

    /** Writes the header of field id with the given byte size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // The size always shares the int with the id; the real writer moves sizes of 0xFFFF and up
        // to a second int.
        parcel.writeInt((size << 16) | id);
    }

    /** Opens an object: a header whose size is filled in by endObject; returns where its data starts. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        endObject(parcel, start);
    }
}
