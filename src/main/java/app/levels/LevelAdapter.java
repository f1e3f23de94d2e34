/*
 * Binds a list of LevelItem objects to a grid of buttons, one per level. Each button shows the
 * level number and is enabled only when the level is unlocked. Every button shares the single
 * click listener given to the constructor.
 */
package app.levels;

import com.dralenia.zahlenspiel2.lars.R;
import app.adapter.ClickActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.game.model.LevelItem;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class LevelAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so the owner can refill it and notify the adapter instead of creating a
     * new one.
     */
    public final List items;
    public final View.OnClickListener clickListener;

    public LevelAdapter(List items, ClickActionHandler clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
        LevelItem levelItem = (LevelItem) items.get(position);
        levelViewHolder.button.setText(String.valueOf(levelItem.number));
        boolean enabled = levelItem.unlocked;
        Button levelViewHolderButton = levelViewHolder.button;
        // Locked levels stay visible but disabled. Rebinding a recycled button always resets both
        // flags.
        levelViewHolderButton.setClickable(true);
        levelViewHolderButton.setEnabled(enabled);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Button view = (Button) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        LevelViewHolder levelViewHolder = new LevelViewHolder(view);
        levelViewHolder.button = view;
        // The holder is stored as the view's tag, so a click can be traced back to its holder.
        view.setTag(levelViewHolder);
        view.setOnClickListener(clickListener);
        return levelViewHolder;
    }
}
