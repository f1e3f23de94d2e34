// Stand-in for UMP's main-thread check (internal; the form branch is unreachable).
package s2;

public class y_2 {
    public static void a() {
    }
}
