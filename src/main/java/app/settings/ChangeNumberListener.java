/*
 * Handles a tap on one label choice. It saves the value under "NUMBER_" plus the number through
 * AdPrefs, publishes the number and value as the CHANGE_NUMBER_TAG fragment result, and then
 * dismisses the dialog.
 */
package app.settings;

import prefs.AdPrefs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class ChangeNumberListener implements View.OnClickListener {

    public final ChangeNumberFragment fragment;
    public final String number;
    public final String value;

    public ChangeNumberListener(
            ChangeNumberFragment fragment,
            String number,
            String value) {
        this.fragment = fragment;
        this.number = number;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        String number = this.number;
        String value = this.value;
        AdPrefs.putString(context, "NUMBER_" + number, value);
        Bundle result = new Bundle();
        result.putString("CHANGE_NUMBER_KEY", number);
        result.putString("CHANGE_NUMBER_VALUE", value);
        // The result is set on the activity's fragment manager, so a listener must be registered
        // there under CHANGE_NUMBER_TAG to receive it.
        fragment.requireActivity().getSupportFragmentManager().setFragmentResult("CHANGE_NUMBER_TAG", result);
        fragment.dismiss();
    }

}
