// Stands in for androidx.collection's SimpleArrayMap under the bundled code's name; internal, the app never reaches it.
package app.collection;

import androidx.collection.SimpleArrayMap;

public class SimpleMap extends SimpleArrayMap {
}
