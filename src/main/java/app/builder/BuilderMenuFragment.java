/*
 * Shows the builder menu as a dialog with two buttons, each wired to a BuilderClickListener. Mode
 * 0 on the settings button starts play in builder mode. Mode 1 on the help button opens the
 * BuilderFragment editor.
 */
package app.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dralenia.zahlenspiel2.lars.R;

public class BuilderMenuFragment extends DialogFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_builder_menu, container, false);

        view.findViewById(R.id.btn_builder_settings).setOnClickListener(new BuilderClickListener(this, 0));
        view.findViewById(R.id.btn_builder_help).setOnClickListener(new BuilderClickListener(this, 1));

        return view;
    }
}
