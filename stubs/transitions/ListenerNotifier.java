// Stand-in for androidx.transition's internal listener notifier (internal: the app never reaches it).
package transitions;

public interface ListenerNotifier {
    void dispatch(TransitionCallbacks callbacks, TransitionItem item);
}
