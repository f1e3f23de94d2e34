// Stand-in for a Play Billing internal collector (internal, the app never reaches it).
package com.google.android.gms.internal.play_billing;

import java.util.stream.Collector;
import java.util.stream.Collectors;

public class r_2 {
    public static Collector a = Collectors.toList();
}
