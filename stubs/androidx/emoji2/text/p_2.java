// Stands in for emoji2's FontRequestMetadataLoader (its state is private); internal, no job reaches it.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.ThreadPoolExecutor;

import fontfetch.FontFetcher;
import utils.ThemeUtils;

public abstract class p_2 implements EmojiCompat.MetadataRepoLoader {
    public final Object r = new Object();
    public ThemeUtils v;
    public FontFetcher q;
    public Context o;
    public ThreadPoolExecutor t;

    /** The font to load. */
    public abstract FontsContractCompat.FontInfo d();

    /** Releases what the load held. */
    public abstract void b();
}
