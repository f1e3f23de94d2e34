// Stands in for ProcessLifecycleOwner's private counters and registry; internal, no job reaches it.
package androidx.lifecycle;

public class F_2 {
    public int p;
    public int o;
    public boolean q;
    public boolean r;
    public LifecycleRegistry t;
}
