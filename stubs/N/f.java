// Stands in for core's AccessibilityNodeInfoCompat.AccessibilityActionCompat under the bundled code's names (e = click); internal, no job reaches it.
package N;

import android.view.accessibility.AccessibilityNodeInfo;

public class f {
    public static final f e = new f(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public f(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
