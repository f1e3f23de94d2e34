package app.game.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ads.config.GameStorage;
import app.base.BaseFragment;
import app.core.GameHost;
import app.databinding.ConfirmFragmentBinding;

public class ConfirmFragment extends BaseFragment {

    public GameHost listener;

    @Override
    public final void B(Context context) {
        // The host context must implement GameHost, otherwise attaching throws ClassCastException.
        this.listener = (GameHost) context;
        super.B(context);
    }

@Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Button 2131297042 gets action 0, which applies and then dismisses. Button 2131297041
        // gets action 1, which only dismisses.
        View root = ((ConfirmFragmentBinding) androidx.databinding.c.a(2131492946, layoutInflater, viewGroup)).e;
        new GameStorage(n());
        ((Button) root.findViewById(2131297042)).setOnClickListener(new DialogButtonListener(this, 0));
        ((Button) root.findViewById(2131297041)).setOnClickListener(new DialogButtonListener(this, 1));
        return root;
    }

@Override
    public final void G() {
        // Cleared in G to pair with the assignment in B, so listener is null outside that span.
        this.listener = null;
        super.G();
    }
}
