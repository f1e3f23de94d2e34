// Stands in for protostuff runtime's IdStrategy as the field factories use it: only getEnumIO, which is protected there and so cannot be called from this package; this one returns null; the app never reaches it.
package fieldcodec;

public class FieldContext {
    public Object getEnumIO(Class<?> enumClass) {
        // Always null here; protostuff's IdStrategy returns an EnumIO.
        return null;
    }
}
