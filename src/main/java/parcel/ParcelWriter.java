package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import strings.PathBuilder;

import collection.SimpleArrayMap;

/**
 * Field-framed parcel access. Each field starts with an int size and an int id, and the size spans
 * from the size word to the next field.
 */
public final class ParcelWriter
extends ParcelReader {

    public final Parcel parcel;

    public final int start;

    public final int end;

    public final String prefix;

    public int position;

    public final SparseIntArray offsets;

    public int currentField;

    public int fieldId;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SimpleArrayMap(), new SimpleArrayMap(), new SimpleArrayMap());
    }

    @Override
    public final ParcelWriter createChild() {
        int n;
        Parcel parcel = this.parcel;
        int n2 = parcel.dataPosition();
        int n3 = n = this.position;
        // A child created at the parent's start is bounded by the parent's end; otherwise by the
        // current position.
        if (n == this.start) {
            n3 = this.end;
        }
        String string = PathBuilder.concat(new StringBuilder(), this.prefix, "  ");
        return new ParcelWriter(parcel, n2, n3, string, this.readCache, this.writeCache, this.classCache);
    }

    /* Walks the length-prefixed field headers until the requested field id is found or passed. */
    @Override
    public final boolean seekField(int n) {
        while (true) {
            int n2 = this.position;
            int n3 = this.end;
            if (n2 >= n3) {
                return this.fieldId == n;
            }
            n3 = this.fieldId;
            if (n3 == n) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9. The search stops once the
            // current id sorts past the requested one.
            if (String.valueOf(n3).compareTo(String.valueOf(n)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            int n4 = parcel.readInt();
            this.fieldId = parcel.readInt();
            // Adding the size word skips the whole field, header included.
            this.position += n4;
        }
    }

    @Override
    public final void beginField(int n) {
        int n2 = this.currentField;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // The previous field's placeholder size is patched with the bytes since its header. For
        // example, a header at 100 and a position of 124 stores 24.
        if (n2 >= 0) {
            int n3 = sparseIntArray.get(n2);
            n2 = parcel.dataPosition();
            parcel.setDataPosition(n3);
            parcel.writeInt(n2 - n3);
            parcel.setDataPosition(n2);
        }
        this.currentField = n;
        sparseIntArray.put(n, parcel.dataPosition());
        // This size placeholder stays 0 until the next beginField patches it.
        parcel.writeInt(0);
        parcel.writeInt(n);
    }

    public ParcelWriter(Parcel parcel, int n, int n2, String string, SimpleArrayMap simpleArrayMap, SimpleArrayMap simpleArrayMap2, SimpleArrayMap simpleArrayMap3) {
        super(simpleArrayMap, simpleArrayMap2, simpleArrayMap3);
        this.offsets = new SparseIntArray();
        this.currentField = -1;
        this.fieldId = -1;
        this.parcel = parcel;
        this.start = n;
        this.end = n2;
        this.position = n;
        this.prefix = string;
    }
}
