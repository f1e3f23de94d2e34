// Stand-in for a UMP internal delegate provider (internal; the form branch is unreachable).
package consentform;

public class DelegateProvider {
    public Object provider;

    public DelegateProvider(InstanceHolder holder, int kind) {
    }

    public DelegateProvider() {
    }

    public Object get() {
        return null;
    }
}
