// Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder (the library is not served here).
package colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorPickerView;

/**
 * Builds the picker dialog: the caller sets the title and the OK button on builder and the colour
 * to open with in initialColors[0]; build puts the palette view into the dialog.
 */
public class ColorPickerBuilder {

    public final AlertDialog.Builder builder;
    public final ColorPickerView pickerView;
    public final Integer[] initialColors = new Integer[1];
    /**
     * These three flags are never read here, so build adds no sliders, unlike the library's
     * builder, which adds lightness and alpha sliders when they are asked for.
     */
    public boolean sliderEnabled;
    public boolean lightnessEnabled;
    public boolean alphaEnabled;

    private ColorPickerBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.pickerView = new ColorPickerView(context);
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    /**
     * The colour chosen in the dialog, which is the initial colour until a swatch is tapped.
     */
    public int getSelectedColor() {
        return pickerView.getSelectedColor();
    }

    public AlertDialog build() {
        if (initialColors[0] != null) {
            pickerView.setColor(initialColors[0], false);
        }
        builder.setView(pickerView);
        return builder.create();
    }
}
