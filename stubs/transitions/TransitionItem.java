// Stand-in for androidx.transition's Transition (internal: the app never reaches it; type only).
package transitions;

public class TransitionItem {
}
