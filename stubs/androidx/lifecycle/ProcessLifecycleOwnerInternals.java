// Stands in for ProcessLifecycleOwner's private counters and registry; internal, no job reaches it.
package androidx.lifecycle;

public class ProcessLifecycleOwnerInternals {
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
