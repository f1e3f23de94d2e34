/*
 * A dialog whose content is one inflated layout with attachToRoot false, since the dialog adds the
 * returned view itself. It keeps no state and reads no arguments.
 */
package app.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dralenia.zahlenspiel2.lars.R;

/**
 * explanation dialog for the special numbers (hidden, blocked and counter); it only inflates a
 * static layout
 */
public class SpecialNumbersInfoFragment extends DialogFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.explain_special_numbers, container, false);
    }
}
