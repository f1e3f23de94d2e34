// Stand-in for Play services' Scope (an OAuth scope).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    public final int version;
    public final String scopeUri;

    public Scope(String uri, int version) {
        this.version = version;
        this.scopeUri = uri;
    }

    public Scope(String uri) {
        this(uri, 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scopeUri);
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
