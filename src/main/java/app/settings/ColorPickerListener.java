/*
 * Opens a circle color-wheel dialog for one stored color key, with the lightness slider on and
 * alpha off. The wheel starts on the stored color, or on the given default when the stored value
 * is 0. The OK button gets a ColorChooserListener built from the builder and from a
 * CallbackDispatcher made with this listener and code 7.
 */
package app.settings;

import ads.listeners.CallbackDispatcher;

import app.io.ColorChooserListener;

import colorpicker.ColorPickerBuilder;

import com.dralenia.zahlenspiel2.lars.R;

import renderer.ColorWheelRenderer;
import renderer.RendererFactory;

import wheel.WheelType;

import android.view.View;

public final class ColorPickerListener implements View.OnClickListener {

    public final GameBoardFragment fragment;
    public final int titleResId;
    public final String key;
    public final int defaultColor;

    public ColorPickerListener(GameBoardFragment fragment, int titleResId, String key, int defaultColor) {
        this.fragment = fragment;
        this.titleResId = titleResId;
        this.key = key;
        this.defaultColor = defaultColor;
    }

    @Override
    public final void onClick(View view) {
        GameBoardFragment fragment = this.fragment;
        ColorPickerBuilder colorPickerDialogBuilder = ColorPickerBuilder.with(fragment.requireContext());
        colorPickerDialogBuilder.builder.setTitle(titleResId);
        colorPickerDialogBuilder.sliderEnabled = true;
        int colorFromKey = fragment.colors.getColor(key);
        // A stored 0 means unset, which is the value ActionClickListener writes on reset. For
        // example, after the BACKGROUND reset the picker opens on the colorAccent default that
        // GameBoardFragment passed in.
        colorPickerDialogBuilder.initialColors[0] = colorFromKey == 0 ? defaultColor : colorFromKey;
        ColorWheelRenderer circleRenderer = RendererFactory.create(WheelType.CIRCLE);
        colorPickerDialogBuilder.pickerView.setRenderer(circleRenderer);
        colorPickerDialogBuilder.lightnessEnabled = true;
        colorPickerDialogBuilder.alphaEnabled = false;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 7);
        ColorChooserListener colorChooserListener = new ColorChooserListener(colorPickerDialogBuilder, callbackDispatcher);
        colorPickerDialogBuilder.builder.setPositiveButton(R.string.ok, colorChooserListener);
        colorPickerDialogBuilder.build().show();
    }
}
