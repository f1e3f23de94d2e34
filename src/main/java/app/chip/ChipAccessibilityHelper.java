package app.chip;

import com.dralenia.zahlenspiel2.lars.R;
import K2.e_2;

import N.f;
import N.k_2;

import V.b_2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends b_2 {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip view) {
        super(view);
        this.chip = chip;
    }

    @Override // V.b_2
    public final void l(ArrayList arrayList) {
        // Id 0 is always listed. Id 1, the close icon, is added only when the chip has a close icon
        // and shows it.
        arrayList.add(0);
        Rect rect = new Rect();
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            e_2 chipDrawable = (e_2) chip.getChipDrawable();
            boolean closeIconVisible = false;
            if (chipDrawable != null && chipDrawable.Y) {
                closeIconVisible = true;
            }
            if (closeIconVisible) { // the close-icon listener is private in material 1.9.0
                arrayList.add(1);
            }
        }
    }

    @Override // V.b_2
    public final void o(int virtualViewId, k_2 nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        // Any id other than 1 gets an empty description and the shared K_3 bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(new Rect());
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(chip.getCloseIcon().getBounds());
        nodeInfo.b(f.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
