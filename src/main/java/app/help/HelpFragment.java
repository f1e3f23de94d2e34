/*
 * Shows the help dialog and wires its two buttons to HelpClickListener. Done gets action 0, which
 * opens the tour, and close gets action 1, which only dismisses the dialog.
 */
package app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.dralenia.zahlenspiel2.lars.R;

public class HelpFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is handed back to the DialogFragment
        // rather than added to the parent here.
        final View view = inflater.inflate(R.layout.help_fragment, parent, false);

        Button btnDone = view.findViewById(R.id.help_done);
        btnDone.setOnClickListener(new HelpClickListener(this, 0));

        // Close Button
        Button btnClose = view.findViewById(R.id.help_close);
        btnClose.setOnClickListener(new HelpClickListener(this, 1));

        return view;
    }
}
