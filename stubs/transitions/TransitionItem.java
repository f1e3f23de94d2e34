// Stand-in for androidx.transition's Transition (internal: no job reaches it; type only).
package transitions;

public class TransitionItem {
}
