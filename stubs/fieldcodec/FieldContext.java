// Stands in for protostuff runtime's IdStrategy as the field factories use it; internal, no job reaches it.
package fieldcodec;

public class FieldContext {
    public void checkType(Class type) {
    }
}
