// Stand-in for androidx.transition's internal listener notifier (internal: no job reaches it).
package transitions;

public interface ListenerNotifier {
    void dispatch(TransitionCallbacks callbacks, TransitionItem item);
}
