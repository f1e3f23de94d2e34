/*
 * Shows the boosts dialog, inflated through data binding from R.layout.dialog_fragment_boosts, and
 * wires its four buttons. One ActionClickListener toggles between a hint text and an options
 * layout. Three BonusClickListener instances act on the host game. The host activity is kept in
 * listener from onAttach until onDetach, and BonusClickListener casts it to PlayActivity.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

import ads.config.GameStorage;
import androidx.fragment.app.DialogFragment;
import model.GameHost;
import app.databinding.ButtonRowBinding;
import androidx.databinding.DataBindingUtil;

public class GameMenuFragment extends DialogFragment {
    public GameHost listener;

    @Override
    public final void onAttach(Context context) {
        // The cast throws ClassCastException if the host is not a GameHost. BonusClickListener
        // also needs the host to be a PlayActivity.
        this.listener = (GameHost) context;
        super.onAttach(context);
    }

@Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Button R.id.boosts_more_button toggles hintText and cl. The next three buttons use BonusClickListener
        // actions 0, 1 and 2: shuffle, removal for 15 coins, and removal for 25 coins.
        View view = ((ButtonRowBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fragment_boosts, container, false)).getRoot();
        new GameStorage(getContext());
        // hintText and cl start with the visibility the layout gives them. Each press of the more
        // button sets them to opposite states.
        TextView hintText = view.findViewById(R.id.boosts_hint_text);
        ConstraintLayout cl = view.findViewById(R.id.boosts_options_layout);
        ((DrawableButton) view.findViewById(R.id.boosts_more_button)).setOnClickListener(new ActionClickListener(hintText, 0, cl));
        ((Button) view.findViewById(R.id.boosts_shuffle_button)).setOnClickListener(new BonusClickListener(this, 0));
        ((Button) view.findViewById(R.id.boosts_remove_some_button)).setOnClickListener(new BonusClickListener(this, 1));
        ((Button) view.findViewById(R.id.boosts_remove_all_button)).setOnClickListener(new BonusClickListener(this, 2));
        return view;
    }

@Override
    public final void onDetach() {
        // listener is null after detach, so the boost listeners work only while the fragment is
        // attached.
        this.listener = null;
        super.onDetach();
    }
}
