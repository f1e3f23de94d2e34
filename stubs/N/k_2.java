// Stands in for core's AccessibilityNodeInfoCompat under the bundled code's names (a = the wrapped info, b = addAction); internal, no job reaches it.
package N;

import android.view.accessibility.AccessibilityNodeInfo;

public class k_2 {
    public final AccessibilityNodeInfo a;

    public k_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void b(f action) {
        a.addAction(action.action);
    }
}
