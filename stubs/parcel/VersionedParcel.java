// Stands in for androidx.versionedparcelable's VersionedParcel (parcel.ParcelWriter implements only three of its methods); internal, the app never reaches it.
package parcel;

import androidx.collection.SimpleArrayMap;

public abstract class VersionedParcel {
    public final SimpleArrayMap readCache;
    public final SimpleArrayMap writeCache;
    public final SimpleArrayMap classCache;

    public VersionedParcel(SimpleArrayMap readCache, SimpleArrayMap writeCache, SimpleArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract VersionedParcel createChild();

    public abstract boolean seekField(int field);

    public abstract void beginField(int field);
}
