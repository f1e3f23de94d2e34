/*
 * Presents a DigitList in a RecyclerView. Each row is a DigitViewHolder inflated from
 * R.layout.item_digit and filled by a DigitBinder built from the constructor's context. The click
 * listener passed in is attached to each row by its holder, and the list can be replaced through
 * the public digits field.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.DigitBinder;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import java.util.AbstractCollection;

import digits.DigitList;
import androidx.recyclerview.widget.RecyclerView;

public final class DigitAdapter extends RecyclerView.Adapter {

    public final View.OnClickListener clickListener;
    public DigitList digits;
    public DigitBinder formatter;

    public DigitAdapter(DigitList digitList, Context context, View.OnClickListener onClickListener) {
        this.digits = digitList;
        this.clickListener = onClickListener;
        this.formatter = new DigitBinder(context);
    }

@Override
    public final int getItemCount() {
        AbstractCollection digits = this.digits;
        // A null list reports zero items, so the RecyclerView shows nothing and onBindViewHolder
        // is not called.
        if (digits != null) {
            return digits.size();
        }
        return 0;
    }

@Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DigitViewHolder holder = (DigitViewHolder) viewHolder;
        // Assumes digits is non-null and that position is below its size.
        Digit digit = this.digits.get(position);
        DigitBinder formatter = this.formatter;
        TextView textView = holder.titleView;
        // The R.id.digits view is passed first and the R.id.zeroes view second, together with the
        // digit.
        formatter.bind(holder.numberView, textView, digit);
    }

@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new DigitViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digit, parent, false));
    }
}
