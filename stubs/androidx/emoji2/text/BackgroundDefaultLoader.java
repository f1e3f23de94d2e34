// Stands in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (its context); internal, the app never reaches it.
package androidx.emoji2.text;

import android.content.Context;

public class BackgroundDefaultLoader {
    public Context context;
}
