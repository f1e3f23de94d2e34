// Stand-in for an ads-SDK internal class (internal, no app job).
package com.google.android.gms.internal.ads;

public class dk extends fF {
}
