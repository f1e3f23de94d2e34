// Stand-in for androidx.transition's internal listener notifier (internal: the app never reaches it).
package transitions;

import androidx.transition.Transition;

public interface ListenerNotifier {
    void dispatch(Transition.TransitionListener listener, Transition transition);
}
