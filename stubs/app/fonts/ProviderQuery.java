// Stands in for androidx.core FontProvider's content-query wrapper (private); internal, the app never reaches it.
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
