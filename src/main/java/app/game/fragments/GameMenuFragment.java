package app.game.fragments;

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
        // The host context must implement GameHost, otherwise attaching throws ClassCastException.
        this.listener = (GameHost) context;
        super.onAttach(context);
    }

@Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Button 2131296364 toggles hintText and cl. The next three buttons use BonusClickListener
        // actions 0, 1 and 2: shuffle, removal for 15 coins, and removal for 25 coins.
        View view = ((ButtonRowBinding) DataBindingUtil.inflate(layoutInflater, 2131492920, viewGroup, false)).getRoot();
        new GameStorage(getContext());
        TextView hintText = view.findViewById(2131296368);
        ConstraintLayout cl = view.findViewById(2131296367);
        ((DrawableButton) view.findViewById(2131296364)).setOnClickListener(new ActionClickListener(hintText, 0, cl));
        ((Button) view.findViewById(2131296365)).setOnClickListener(new BonusClickListener(this, 0));
        ((Button) view.findViewById(2131296362)).setOnClickListener(new BonusClickListener(this, 1));
        ((Button) view.findViewById(2131296360)).setOnClickListener(new BonusClickListener(this, 2));
        return view;
    }

@Override
    public final void onDetach() {
        // Cleared in G to pair with B, so listener is null outside that span.
        this.listener = null;
        super.onDetach();
    }
}
