// Stands in for ProcessLifecycleOwner's private counters and registry; internal, the app never reaches it.
package androidx.lifecycle;

public class ProcessLifecycleOwnerInternals {
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
