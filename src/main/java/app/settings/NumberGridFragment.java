/*
 * Lists the number buttons of a table layout in a dialog. Each button gets the app typeface, a
 * ClickAction with code 1, and a label read from the GLOBAL preferences. The finish button is
 * handled by a DialogClickHandler with code 2. setButtonLabel is static and needs only the button,
 * the number and the label.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.fragment.app.DialogFragment;

import app.levels.DialogClickHandler;

import app.ui2.ClickAction;

import com.dralenia.zahlenspiel2.lars.R;

import app.fonts.TypefaceHelper;

import layout.TableFiller;

import java.util.ArrayList;

public class NumberGridFragment extends DialogFragment {

    public ArrayList<Button> buttons;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        View inflatedLayout = inflater.inflate(R.layout.fragment_number_grid, container, false);
        Context context = getContext();
        Button finishButton = inflatedLayout.findViewById(R.id.number_button_finish_button);
        finishButton.setOnClickListener(new DialogClickHandler(this, 2));
        TableLayout layout = inflatedLayout.findViewById(R.id.number_grid_table_layout);
        buttons = new ArrayList<>(96);
        TableFiller.collectButtons(layout, buttons);
        for (Button button : buttons) {
            // The number is read from the button's text as laid out, before setButtonLabel
            // replaces that text.
            String number = button.getText().toString();
            button.setTypeface(TypefaceHelper.getTypeface(getContext()));
            button.setOnClickListener(new ClickAction(this, number, 1));
            // The stored label is keyed "NUMBER_" plus the number, the same key form
            // ChangeNumberListener writes. With no entry, the number itself is used and the label
            // stays plain.
            setButtonLabel(button, number,
                    context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("NUMBER_" + number, number));
        }
        return inflatedLayout;
    }

    /**
     * For number 7 and label 7 the button shows just 7. For label X it shows X with (7) on a
     * second line.
     */
    public static void setButtonLabel(Button button, String number, String label) {
        if (number.equals(label)) {
            button.setText(number);
        } else {
            button.setText(label + "\n(" + number + ")");
        }
    }

}
