// Stands in for emoji2's FontRequestEmojiCompatConfig as the emoji initializer in app/billing reads it (its loader field is not public); internal, the app never reaches it.
package androidx.emoji2.text;

public abstract class FontRequestConfigInternals {
    public EmojiCompat.MetadataRepoLoader metadataLoader;
}
