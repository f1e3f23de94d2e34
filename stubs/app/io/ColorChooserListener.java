// Stand-in for the OK-button listener that the QuadFlask colour picker's dialog builder creates (the library is not served here).
package app.io;

import android.content.DialogInterface;

import ads.listeners.CallbackDispatcher;
import colorpicker.ColorPickerBuilder;

/**
 * OK in the picker dialog hands the chosen colour to the dispatcher.
 */
public class ColorChooserListener implements DialogInterface.OnClickListener {

    public final ColorPickerBuilder picker;
    public final CallbackDispatcher dispatcher;

    public ColorChooserListener(ColorPickerBuilder picker, CallbackDispatcher dispatcher) {
        this.picker = picker;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatcher.onColorChanged(picker.getSelectedColor());
    }
}
