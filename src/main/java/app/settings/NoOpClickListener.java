/*
 * A click listener that ignores every click; the preview grid cells use it.
 */
package app.settings;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @SuppressWarnings("EmptyMethod")
    @Override
    public final void onClick(View view) {

    }
}
