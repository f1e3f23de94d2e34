// Stand-in for UMP's main-thread check (internal; the form branch is unreachable).
package consentform;

public class ThreadCheck {
    public static void checkMainThread() {
    }
}
