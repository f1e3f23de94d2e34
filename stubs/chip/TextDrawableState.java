// Stands in for the private state of material's TextDrawableHelper (text-width flag, delegate reference); internal, the app never reaches it.
package chip;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;

import java.lang.ref.WeakReference;

public class TextDrawableState {
    public boolean textWidthDirty;
    public WeakReference<TextDrawableDelegate> delegate;
}
