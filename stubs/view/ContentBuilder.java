// Stands in for androidx.core's ContentInfoCompat builder interface (private BuilderCompat); internal, the app never reaches it.
package view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setContentUri(Uri contentUri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentPayload buildContentInfo();
}
