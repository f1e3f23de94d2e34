// Stand-in for a Play Billing internal class (class-init read only).
package com.google.android.gms.internal.play_billing;

public class A_2 {
}
