// Stands in for androidx.collection's SimpleArrayMap under the bundled code's name; internal, no job reaches it.
package collection;

public class SimpleArrayMap extends androidx.collection.SimpleArrayMap {
}
