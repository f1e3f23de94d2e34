/*
 * Shows the undo confirmation dialog, inflated through data binding. Both of its buttons are wired
 * to DialogButtonListener. The host activity is kept as listener from onAttach until onDetach, and
 * the OK handler casts that field to PlayActivity.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ads.config.GameStorage;
import androidx.fragment.app.DialogFragment;
import model.GameHost;
import app.databinding.DialogFragmentUndoBinding;
import androidx.databinding.DataBindingUtil;

public class ConfirmFragment extends DialogFragment {

    public GameHost listener;

    @Override
    public final void onAttach(Context context) {
        // The cast throws ClassCastException if the host activity does not implement GameHost, so
        // attaching fails at once.
        this.listener = (GameHost) context;
        super.onAttach(context);
    }

@Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Button R.id.undo_ok_button gets action 0, which applies and then dismisses. Button R.id.undo_cancel_button
        // gets action 1, which only dismisses.
        View root = ((DialogFragmentUndoBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fragment_undo, container, false)).getRoot();
        new GameStorage(getContext());
        ((Button) root.findViewById(R.id.undo_ok_button)).setOnClickListener(new DialogButtonListener(this, 0));
        ((Button) root.findViewById(R.id.undo_cancel_button)).setOnClickListener(new DialogButtonListener(this, 1));
        return root;
    }

@Override
    public final void onDetach() {
        // Clearing the field on detach releases the activity. listener is only valid between
        // onAttach and onDetach.
        this.listener = null;
        super.onDetach();
    }
}
