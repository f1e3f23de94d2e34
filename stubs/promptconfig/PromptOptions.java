// Stand-in for FancyShowCaseView's builder settings of one tour step.
package promptconfig;

import target.ViewTarget;

public final class PromptOptions {
    public boolean enabled;
    public String title;
    public boolean singleShot;
    public ViewTarget target;
    // title text size
    public int offsetX;
    // title text size unit (TypedValue.COMPLEX_UNIT_*)
    public int offsetY;
    // a dismiss.DismissListener or null
    public Object dismissListener;

    // The same settings under the names TutorialFragment uses: active = singleShot,
    // textSize = offsetX, textSizeUnit = offsetY, callback = dismissListener.
    public boolean active;
    public int textSize;
    public int textSizeUnit;
    public Object callback;

    public int titleSize() {
        return offsetX > 0 ? offsetX : textSize;
    }

    public int titleSizeUnit() {
        return offsetX > 0 ? offsetY : textSizeUnit;
    }

    public Object dismissed() {
        return dismissListener != null ? dismissListener : callback;
    }
}
