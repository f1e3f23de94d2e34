// Stand-in for Play services auth's GoogleSignInAccount (the signed-in account).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInAccount implements Parcelable {
    public final int version;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTime;
    public final String obfuscatedId;
    public final String givenName;
    public final String familyName;
    public final Set<Scope> grantedScopes;

    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTime, String obfuscatedId, ArrayList grantedScopes,
            String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedId = obfuscatedId;
        this.grantedScopes = new HashSet<>();
        if (grantedScopes != null) {
            this.grantedScopes.addAll((Collection<Scope>) grantedScopes);
        }
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in plain order, which CREATOR reads back in the same order; the real
        // class writes a SafeParcelable layout with field ids, so parcels from the two don't mix.
        dest.writeInt(version);
        dest.writeString(id);
        dest.writeString(idToken);
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeParcelable(photoUrl, flags);
        dest.writeString(serverAuthCode);
        dest.writeLong(expirationTime);
        dest.writeString(obfuscatedId);
        dest.writeTypedList(new ArrayList<>(grantedScopes));
        dest.writeString(givenName);
        dest.writeString(familyName);
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            int version = source.readInt();
            String id = source.readString();
            String idToken = source.readString();
            String email = source.readString();
            String displayName = source.readString();
            Uri photoUrl = source.readParcelable(Uri.class.getClassLoader());
            String serverAuthCode = source.readString();
            long expirationTime = source.readLong();
            String obfuscatedId = source.readString();
            ArrayList<Scope> scopes = source.createTypedArrayList(Scope.CREATOR);
            String givenName = source.readString();
            String familyName = source.readString();
            return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode,
                    expirationTime, obfuscatedId, scopes, givenName, familyName);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
