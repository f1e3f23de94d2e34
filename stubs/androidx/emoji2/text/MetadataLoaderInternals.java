// Stands in for emoji2's FontRequestMetadataLoader (its state is private); internal, the app never reaches it.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.ThreadPoolExecutor;

import fontfetch.FontFetcher;

public abstract class MetadataLoaderInternals implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public FontFetcher fontProviderHelper;
    public Context context;
    public ThreadPoolExecutor executor;

    /** The font to load. */
    public abstract FontsContractCompat.FontInfo retrieveFontInfo();

    /** Releases what the load held. */
    public abstract void cleanUp();
}
