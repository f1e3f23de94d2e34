/*
 * Shows the too-many-numbers dialog, taking its message and whether the stop button appears from a
 * boolean argument. The stop button is wired to action 0 and the close button to action 1 of
 * TooManyNumbersClickListener. The host context is held in activity between attach and detach for
 * the stop action.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import model.GameHost;

public class TooManyNumbersDialog extends DialogFragment {
    public GameHost activity;

    @Override
    public final void onAttach(Context context) {
        // The cast throws ClassCastException when the host does not implement GameHost.
        this.activity = (GameHost) context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_too_many_numbers, container, false);
        Button stopButton = (Button)view.findViewById(R.id.too_many_numbers_stop_button);
        stopButton.setOnClickListener((new TooManyNumbersClickListener(this, 0)));
        TextView messageText = (TextView)view.findViewById(R.id.too_many_numbers_text);
        Bundle arguments = this.getArguments();
        // the stop button is only offered when no move is left
        if (arguments != null && arguments.getBoolean("TOO_MANY_NUMBERS_STOP_KEY")) {
            messageText.setText(R.string.too_many_numbers_stop);
            stopButton.setVisibility(View.VISIBLE);
        } else {
            messageText.setText(R.string.too_many_numbers);
        }

        ((Button)view.findViewById(R.id.too_many_numbers_close_button)).setOnClickListener((new TooManyNumbersClickListener(this, 1)));
        return view;
    }

    @Override
    public final void onDetach() {
        // Cleared on detach so that no host reference outlives the attachment.
        this.activity = null;
        super.onDetach();
    }
}
