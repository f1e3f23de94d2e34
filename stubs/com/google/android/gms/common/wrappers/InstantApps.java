// Stand-in for Play services' InstantApps (play-services-basement, not served): the app never runs as an instant app here.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public class InstantApps {
    public static boolean isInstantApp(Context context) {
        return false;
    }
}
