/*
 * Builds a dialog whose title, text and optional image come from resource ids in the fragment
 * arguments. The same arguments are handed to the listener on its OK button.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.fragment.app.DialogFragment;

public class SpecialNumberDialog extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_special_number, container, false);
        Bundle arguments = this.getArguments();
        // Without arguments the dialog dismisses itself but still returns the inflated view with
        // the layout's default content. Otherwise the title and text keys must hold string
        // resource ids.
        if (arguments == null) {
            this.dismiss();
        } else {
            ((TextView)view.findViewById(R.id.special_number_title)).setText(arguments.getInt("SPECIAL_NUMBER_TITLE_ID_KEY"));
            ((TextView)view.findViewById(R.id.special_number_text)).setText(arguments.getInt("SPECIAL_NUMBER_TEXT_ID_KEY"));
            int imageId = arguments.getInt("SPECIAL_NUMBER_IMAGE_ID_KEY");
            // Resource ids are never 0, so 0 means no image and the image view is removed from the
            // layout. 0 is also what getInt returns for a missing key.
            if (imageId != 0) {
                ((AppCompatImageView)view.findViewById(R.id.special_number_image)).setImageResource(imageId);
            } else {
                view.findViewById(R.id.special_number_image).setVisibility(View.GONE);
            }

            ((Button)view.findViewById(R.id.special_number_ok_button)).setOnClickListener((new ActionClickListener(this, 1, arguments)));
        }

        return view;
    }
}
