// Stand-in for androidx.transition's Transition.TransitionListener (internal: the app never reaches it).
package transitions;

public interface TransitionCallbacks {
    void onStarted(TransitionItem item);

    void onEnded(TransitionItem item);

    void onCancelled(TransitionItem item);

    void onPaused();

    void onResumed();
}
