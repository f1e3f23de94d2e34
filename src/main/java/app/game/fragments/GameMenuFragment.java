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
import app.base.BaseFragment;
import app.core.GameHost;
import app.databinding.ButtonRowBinding;

public class GameMenuFragment extends BaseFragment {
    public GameHost listener;

    @Override
    public final void B(Context context) {
        // The host context must implement GameHost, otherwise attaching throws ClassCastException.
        this.listener = (GameHost) context;
        super.B(context);
    }

@Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Button 2131296364 toggles hintText and cl. The next three buttons use BonusClickListener
        // actions 0, 1 and 2: shuffle, removal for 15 coins, and removal for 25 coins.
        View view = ((ButtonRowBinding) androidx.databinding.c.a(2131492920, layoutInflater, viewGroup)).e;
        new GameStorage(n());
        TextView hintText = view.findViewById(2131296368);
        ConstraintLayout cl = view.findViewById(2131296367);
        ((DrawableButton) view.findViewById(2131296364)).setOnClickListener(new ActionClickListener(hintText, 0, cl));
        ((Button) view.findViewById(2131296365)).setOnClickListener(new BonusClickListener(this, 0));
        ((Button) view.findViewById(2131296362)).setOnClickListener(new BonusClickListener(this, 1));
        ((Button) view.findViewById(2131296360)).setOnClickListener(new BonusClickListener(this, 2));
        return view;
    }

@Override
    public final void G() {
        // Cleared in G to pair with B, so listener is null outside that span.
        this.listener = null;
        super.G();
    }
}
