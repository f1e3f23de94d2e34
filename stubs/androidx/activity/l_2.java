// Stands in for a FullyDrawnReporter lambda of the activity library; internal, no job reaches it.
package androidx.activity;

public class l_2 {
    public static void b(l_2 reporter) {
    }
}
