// Stands in for a Google DataTransport event metadata row; internal, the app never reaches it.
package persistence;

public class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
