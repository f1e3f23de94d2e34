// Stand-in for FancyShowCaseView's DismissListener (told when a tour step is dismissed).
package dismiss;

public interface DismissListener {
    void onDismiss();
}
