// Stand-in for FancyShowCaseView's per-step callbacks holder.
package promptconfig;

public final class PromptState {
    public Object callback;
    // the same holder under the name TutorialFragment uses
    public Object value;
}
