package app.game.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a title, a text and an optional image, all taken from resource ids in the argument bundle.
 */
public class SpecialNumberDialog extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492941, container, false);
        Bundle arguments = this.getArguments();
        // Without arguments Z is called, and the inflated view is returned with its layout
        // defaults.
        if (arguments == null) {
            this.dismiss();
        } else {
            ((TextView)view.findViewById(2131296804)).setText(arguments.getInt("SPECIAL_NUMBER_TITLE_ID_KEY"));
            ((TextView)view.findViewById(2131296807)).setText(arguments.getInt("SPECIAL_NUMBER_TEXT_ID_KEY"));
            int imageId = arguments.getInt("SPECIAL_NUMBER_IMAGE_ID_KEY");
            // An image id of 0 means no image, and the view is set to 8, which is View.GONE.
            if (imageId != 0) {
                ((AppCompatImageView)view.findViewById(2131296805)).setImageResource(imageId);
            } else {
                view.findViewById(2131296805).setVisibility(8);
            }

            ((Button)view.findViewById(2131296806)).setOnClickListener((new ActionClickListener(this, 1, arguments)));
        }

        return view;
    }
}
