// Stand-in for UMP's instance provider (internal; the form branch is unreachable).
package N;

public class n_2 {
    public final Object value;

    public n_2(Object value) {
        this.value = value;
    }
}
