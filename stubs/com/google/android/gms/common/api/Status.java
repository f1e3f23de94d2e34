// Stand-in for Play services' Status.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import api.Result;

public final class Status implements Result, Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Status RESULT_CANCELED = new Status(16, null);

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.statusMessage = message;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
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
