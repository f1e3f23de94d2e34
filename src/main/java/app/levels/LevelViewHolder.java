/*
 * Holds one level's button; the adapter sets button after construction, not the constructor.
 */
package app.levels;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class LevelViewHolder extends RecyclerView.ViewHolder {
    public Button button;

    public LevelViewHolder(View itemView) {
        super(itemView);
    }
}
