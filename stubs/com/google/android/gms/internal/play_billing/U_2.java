// Stand-in for Play Billing's empty ImmutableList (not served).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public class U_2 {
    public static final List s = Collections.emptyList();
}
