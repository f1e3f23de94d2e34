// Stand-in for the QuadFlask colour picker's ColorPickerView (the library is not served here): a palette instead of a wheel.
package app.colorpicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import renderer.ColorWheelRenderer;

/**
 * A preview of the selected colour above rows of colour swatches. Tapping a swatch selects its
 * colour; the colour the picker opens with stays selected until then.
 */
public class ColorPickerView extends LinearLayout {

    public static final int[] PALETTE = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF00BCD4, 0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800,
            0xFF795548, 0xFF9E9E9E, 0xFF373737, 0xFF000000, 0xFFFFFFFF
    };

    private final View preview;
    private int selectedColor;
    private ColorWheelRenderer renderer;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        LinearLayout row = null;
        for (int i = 0; i < PALETTE.length; i++) {
            if (i % 5 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
            }
            final int color = PALETTE[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(color, true);
                }
            });
            row.addView(swatch, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        // The renderer is only stored: the library draws its colour wheel with it, while this
        // palette view never calls it.
        this.renderer = renderer;
    }

    public void setColor(int color, boolean fromUser) {
        this.selectedColor = color;
        refresh();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void refresh() {
        preview.setBackgroundColor(selectedColor);
    }
}
