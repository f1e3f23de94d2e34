/*
 * Holds the two text views of one digit row and wires the row to the adapter's click listener.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DigitViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView numberView;

    public DigitViewHolder(DigitAdapter digitAdapter, View view) {
        super(view);
        this.titleView = view.findViewById(R.id.zeroes);
        this.numberView = view.findViewById(R.id.digits);
        // The tag stores the holder on the row view, so code that receives the clicked view can
        // get the holder back with getTag.
        view.setTag(this);
        view.setOnClickListener(digitAdapter.clickListener);
    }
}
