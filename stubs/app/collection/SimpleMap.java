// Stands in for androidx.collection's SimpleArrayMap under the bundled code's name; internal, no job reaches it.
package app.collection;

import androidx.collection.SimpleArrayMap;

public class SimpleMap extends SimpleArrayMap {
}
