/*
 * Reads and writes a Parcel as a sequence of fields, each opened by an int size followed by an int
 * id. beginField closes the open field by back-patching its size at the offset stored in offsets.
 * seekField walks those headers from position to end, jumping by each size. createChild opens a
 * nested region at the parcel's current position that shares the three caches.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import helpers.PathBuilder;

import androidx.collection.SimpleArrayMap;

public final class ParcelWriter
extends VersionedParcel {

    public final Parcel parcel;

    public final int start;

    public final int end;

    public final String prefix;

    /**
     * Offset of the next header to read. It starts at start and advances by each field's size.
     */
    public int position;

    public final SparseIntArray offsets;

    /**
     * Id of the field being written, -1 until the first beginField, so that first call has nothing
     * to patch.
     */
    public int currentField;

    public int fieldId;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SimpleArrayMap(), new SimpleArrayMap(), new SimpleArrayMap());
    }

    @Override
    public final ParcelWriter createChild() {
        int position;
        Parcel parcel = this.parcel;
        int childStart = parcel.dataPosition();
        int childEnd = position = this.position;
        // A reader still at its start gives the child its own end. Otherwise the child ends at the
        // next header position.
        if (position == this.start) {
            childEnd = this.end;
        }
        String childPrefix = PathBuilder.concat(new StringBuilder(), this.prefix, "  ");
        return new ParcelWriter(parcel, childStart, childEnd, childPrefix, this.readCache, this.writeCache, this.classCache);
    }

    /* Walks the length-prefixed field headers until the requested field id is found or passed. */
    @Override
    public final boolean seekField(int id) {
        while (true) {
            int position = this.position;
            int n3 = this.end;
            if (position >= n3) {
                return this.fieldId == id;
            }
            n3 = this.fieldId;
            if (n3 == id) {
                return true;
            }
            // Ids compare as decimal strings, so sitting at field 9 while seeking 10 returns
            // false, because "9" sorts after "10".
            if (String.valueOf(n3).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            // The size counts from the header itself, so position plus size lands on the next
            // header.
            int fieldSize = parcel.readInt();
            this.fieldId = parcel.readInt();
            this.position += fieldSize;
        }
    }

    @Override
    public final void beginField(int id) {
        int n2 = this.currentField;
        SparseIntArray offsets = this.offsets;
        Parcel parcel = this.parcel;
        if (n2 >= 0) {
            int headerOffset = offsets.get(n2);
            n2 = parcel.dataPosition();
            parcel.setDataPosition(headerOffset);
            // Header at 100 and data position 140 write 40 into the placeholder.
            parcel.writeInt(n2 - headerOffset);
            parcel.setDataPosition(n2);
        }
        this.currentField = id;
        // The size stays 0 until the next beginField patches it.
        offsets.put(id, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, SimpleArrayMap readCache, SimpleArrayMap writeCache, SimpleArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.offsets = new SparseIntArray();
        this.currentField = -1;
        this.fieldId = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }
}
