// Stand-in for Play services auth's GoogleSignInOptionsExtensionParcelable (internal: the app never reaches it).
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsExtra {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            // Nothing is read from the parcel here, while the real class unparcels its fields.
            return new OptionsExtra();
        }

        @Override
        public Object[] newArray(int size) {
            return new OptionsExtra[size];
        }
    };
}
