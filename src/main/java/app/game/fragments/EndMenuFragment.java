/*
 * Shows the end-of-game dialog from R.layout.dialog_fragment_game_end, and its two buttons use
 * PlayButtonListener. The host activity is stored as listener on attach and cleared on detach, and
 * the shuffle button reaches the game through that field.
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

public class EndMenuFragment extends DialogFragment {

    public GameHost listener;

    @Override
    public final void onAttach(Context context) {
        // Throws ClassCastException when the host activity does not implement GameHost.
        this.listener = (GameHost) context;
        super.onAttach(context);
    }

@Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Button R.id.end_menu_shuffle_button shuffles and then dismisses. Button R.id.end_menu_close_button only dismisses.
        View view = layoutInflater.inflate(R.layout.dialog_fragment_game_end, container, false);
        ((Button) view.findViewById(R.id.end_menu_shuffle_button)).setOnClickListener(new PlayButtonListener(this, 0));
        ((Button) view.findViewById(R.id.end_menu_close_button)).setOnClickListener(new PlayButtonListener(this, 1));
        return view;
    }

@Override
    public final void onDetach() {
        // listener is null after detach, so it can be used only while the fragment is attached.
        this.listener = null;
        super.onDetach();
    }
}
