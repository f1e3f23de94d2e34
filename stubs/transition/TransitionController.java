// Stands in for androidx.transition's Transition end hook (Transition.end() is restricted); internal, the app never reaches it.
package transition;

public interface TransitionController {
    void end();
}
