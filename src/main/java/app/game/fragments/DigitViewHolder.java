package app.game.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DigitViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView numberView;

    public DigitViewHolder(DigitAdapter digitAdapter, View view) {
        super(view);
        this.titleView = view.findViewById(2131296352);
        this.numberView = view.findViewById(2131296475);
        // The view's tag holds this holder, and every holder shares the adapter's single click
        // listener.
        view.setTag(this);
        view.setOnClickListener(digitAdapter.clickListener);
    }
}
