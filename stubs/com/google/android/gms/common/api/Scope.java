// Stand-in for Play services' Scope (an OAuth scope).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    public final int version;
    public final String p;

    public Scope(String uri, int version) {
        this.version = version;
        this.p = uri;
    }

    public Scope(String uri) {
        this(uri, 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && p.equals(((Scope) other).p);
    }

    @Override
    public int hashCode() {
        return p.hashCode();
    }

    @Override
    public String toString() {
        return p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(p);
        dest.writeInt(version);
    }

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel source) {
            String uri = source.readString();
            return new Scope(uri, source.readInt());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
