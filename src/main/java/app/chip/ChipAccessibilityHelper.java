package app.chip;

import com.dralenia.zahlenspiel2.lars.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip view) {
        super(view);
        this.chip = chip;
    }

    @Override // ExploreByTouchHelper
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Id 0 is always listed. Id 1, the close icon, is added only when the chip has a close icon
        // and shows it.
        virtualViewIds.add(0);
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            boolean closeIconVisible = false;
            if (chipDrawable != null && chipDrawable.isCloseIconVisible()) {
                closeIconVisible = true;
            }
            if (closeIconVisible) { // the close-icon listener is private in material 1.9.0
                virtualViewIds.add(1);
            }
        }
    }

    @Override // ExploreByTouchHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        // Any id other than 1 gets an empty description and empty bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(new Rect());
            return;
        }
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(chip.getCloseIcon().getBounds());
        nodeInfo.addAction(AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    @Override // ExploreByTouchHelper
    public final int getVirtualViewAt(float x, float y) {
        // No point maps to a virtual view, so touches and hovers stay with the chip itself.
        return INVALID_ID;
    }

    @Override // ExploreByTouchHelper
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // No action on a virtual view is handled here.
        return false;
    }
}
