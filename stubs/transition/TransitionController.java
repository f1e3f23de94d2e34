// Stands in for androidx.transition's Transition end hook (Transition.end() is restricted); internal, no job reaches it.
package transition;

public interface TransitionController {
    void end();
}
