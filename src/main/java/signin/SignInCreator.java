/*
 * Rebuilds one of three sign-in types from a safe-parcel stream, chosen by kind: 0 gives a
 * GoogleSignInAccount, 1 a GoogleSignInOptions, and any other value a SignInAccount. Each branch
 * reads the object header to learn where the data ends. It then loops over field headers, stores
 * known field ids into locals and skips the others. Finally it checks the end position and
 * constructs the object. newArray follows the same kind mapping.
 */
package signin;

import signin.internal.OptionsExtra;

import util.SafeParcelReader;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class SignInCreator implements Parcelable.Creator {

    /**
     * Read by both createFromParcel and newArray, so one instance builds and sizes arrays for a
     * single type.
     */
    public final int kind;

    public SignInCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            default: {
                // end is an absolute parcel position. The loop keeps reading fields while
                // dataPosition is below it.
                int end = SafeParcelReader.readHeader(parcel);
                // A field id missing from the parcel leaves its local at the starting value set
                // here.
                String email = "";
                GoogleSignInAccount account = null;
                String userId = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id, while the
                    // full header goes to each reader call.
                    switch ((char) header) {
                        case 4:
                            email = SafeParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            account = (GoogleSignInAccount) SafeParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            userId = SafeParcelReader.readString(parcel, header);
                            break;
                        default:
                            // Unknown ids are passed to skip with their header, so a parcel with
                            // extra fields still reads.
                            SafeParcelReader.skip(parcel, header);
                            break;
                    }
                }
                // Runs after the loop so the final position is checked against end before the
                // object is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // SignInAccount takes email, account and userId in that order, matching field ids
                // 4, 7 and 8.
                return new SignInAccount(email, account, userId);
            }
            case 1: {
                int end = SafeParcelReader.readHeader(parcel);
                ArrayList scopes = null;
                Account account = null;
                String serverClientId = null;
                String hostedDomain = null;
                String sessionId = null;
                ArrayList extras = null;
                // When their ids are absent, version stays 0, the three booleans stay false, and
                // the lists and strings stay null.
                int version = 0;
                boolean idTokenRequested = false;
                boolean serverAuth = false;
                boolean forceRefresh = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Ids 2 and 9 are typed lists, read with the Scope and OptionsExtra
                            // creators.
                            scopes = SafeParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) SafeParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            serverAuth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            forceRefresh = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            serverClientId = SafeParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            hostedDomain = SafeParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            extras = SafeParcelReader.readTypedList(parcel, header, OptionsExtra.CREATOR);
                            break;
                        // Known ids here run from 1 to 10; any other id is skipped.
                        case 10:
                            sessionId = SafeParcelReader.readString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skip(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Extras arrive as a list and go through extensionsMap to get the map form, as the builder
                // also does.
                return new GoogleSignInOptions(version, scopes, account, idTokenRequested, serverAuth, forceRefresh,
                        serverClientId, hostedDomain, GoogleSignInOptions.extensionsMap(extras), sessionId);
            }
            case 0: {
                int end = SafeParcelReader.readHeader(parcel);
                int version = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                // Field 8 is read with readLong and stays 0 when absent.
                long expirationTime = 0L;
                String obfuscatedId = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = SafeParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            idToken = SafeParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            email = SafeParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            displayName = SafeParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) SafeParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            expirationTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            obfuscatedId = SafeParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            grantedScopes = SafeParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = SafeParcelReader.readString(parcel, header);
                            break;
                        // '\f' is char 12, so this case handles field id 12.
                        case '\f':
                            familyName = SafeParcelReader.readString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skip(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field id order, 1 through 12.
                return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode,
                        expirationTime, obfuscatedId, grantedScopes, givenName, familyName);
            }
        }
    }

    /**
     * Gives an array of the kind's type. For example, kind 1 with size 3 returns a
     * GoogleSignInOptions array of length 3 holding nulls.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            default:
                return new SignInAccount[size];
            case 1:
                return new GoogleSignInOptions[size];
            case 0:
                return new GoogleSignInAccount[size];
        }
    }

}
