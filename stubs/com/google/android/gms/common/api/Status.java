// Stand-in for Play services' Status.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import api.Result;

public final class Status implements Result, Parcelable {
    // SUCCESS
    public static final Status s = new Status(0, null);
    // CANCELED
    public static final Status u = new Status(16, null);

    public final int o;
    public final String p;

    public Status(int statusCode, String message) {
        this.o = statusCode;
        this.p = message;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public boolean isSuccess() {
        return o <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(o);
        dest.writeString(p);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
