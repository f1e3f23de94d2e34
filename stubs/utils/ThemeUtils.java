// Stands in for emoji2's MetadataRepoLoaderCallback merged with a file-mapping helper; internal, the app never reaches it.
package utils;

import android.content.Context;
import android.net.Uri;

import androidx.emoji2.text.EmojiCompat;

import java.nio.MappedByteBuffer;

public abstract class ThemeUtils extends EmojiCompat.MetadataRepoLoaderCallback {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }
}
