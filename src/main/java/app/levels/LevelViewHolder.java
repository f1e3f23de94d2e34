package app.levels;

import android.view.View;
import android.widget.Button;

import o0.Z_2;

/**
 * Holds the level button; the adapter sets the field right after construction.
 */
public final class LevelViewHolder extends Z_2 {
    public Button button;

    public LevelViewHolder(View itemView) {
        super(itemView);
    }
}
