/*
 * Shows the restart options dialog and binds its three buttons to OptionsClickListener with
 * actions 0, 1 and 2. These restart the level in one of two ways or just close the dialog. The
 * host context is kept in activity from attach to detach so that the listener can reach it.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import model.GameHost;

public class PlayOptionsDialog extends DialogFragment {
    public GameHost activity;

    @Override
    public final void onAttach(Context context) {
        // The cast throws ClassCastException if the hosting context does not implement GameHost.
        this.activity = (GameHost)context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_restart, container, false);
        ((Button)view.findViewById(R.id.restart_same_button)).setOnClickListener(
              (new OptionsClickListener(this, 0)));
        ((Button)view.findViewById(R.id.restart_new_button)).setOnClickListener(
              (new OptionsClickListener(this, 1)));
        ((Button)view.findViewById(R.id.restart_cancel_button)).setOnClickListener(
              (new OptionsClickListener(this, 2)));
        return view;
    }

    @Override
    public final void onDetach() {
        // Cleared on detach so that the dialog does not keep the host after it has gone.
        this.activity = null;
        super.onDetach();
    }
}
