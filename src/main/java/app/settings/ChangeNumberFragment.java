/*
 * Offers replacement labels for one number in a dialog. The choices are the number itself followed
 * by each entry of the common_values array, and each is shown on a button taken from the inflated
 * table. A tap on a button hands the number and that button's text to a ChangeNumberListener,
 * which stores the choice and reports it through the fragment result API.
 */
package app.settings;

import androidx.fragment.app.DialogFragment;

import com.dralenia.zahlenspiel2.lars.R;

import app.fonts.TypefaceHelper;

import layout.TableFiller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class ChangeNumberFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View inflatedLayout = inflater.inflate(R.layout.fragment_change_number, container, false);
        String number = requireArguments().getString("NUMBER_KEY");
        TableLayout layout = inflatedLayout.findViewById(R.id.change_number_table_layout);
        ArrayList<String> commonValues = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.common_values)));
        // Putting the number first lets the first button restore the plain label. For example,
        // five common values make a list of six, and the loop fills buttons 0 through 5.
        commonValues.add(0, number);
        ArrayList<Button> buttons = new ArrayList<>(commonValues.size());
        TableFiller.collectButtons(layout, buttons);
        // The loop runs over the value count and indexes buttons by it, so the table must hold at
        // least that many buttons or get(i) throws.
        for (int i = 0; i < commonValues.size(); i++) {
            Button button;
            button = buttons.get(i);
            button.setTypeface(TypefaceHelper.getTypeface(getContext()));
            button.setText(commonValues.get(i));
            button.setOnClickListener(new ChangeNumberListener(this, number, button.getText().toString()));
        }
        return inflatedLayout;
    }

}
