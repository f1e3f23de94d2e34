// Stands in for androidx.collection's SimpleArrayMap under the bundled code's name; internal, the app never reaches it.
package collection;

public class SimpleArrayMap extends androidx.collection.SimpleArrayMap {
}
