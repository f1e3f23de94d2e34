/*
 * An AppCompatImageView that adds no behaviour and offers only the two-argument constructor used
 * for XML inflation.
 */
package app.game.fragments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class ThemedImageView extends AppCompatImageView {
    public ThemedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
