// Stands in for emoji2's EmojiCompatInitializer background loader (its context); internal, the app never reaches it.
package launcher;

import android.content.Context;

public class StoreLauncher {
    public Context context;
}
