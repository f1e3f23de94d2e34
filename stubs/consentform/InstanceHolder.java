// Stand-in for UMP's instance provider (internal; the form branch is unreachable).
package consentform;

public class InstanceHolder {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }
}
