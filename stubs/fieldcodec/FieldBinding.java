// Stands in for protostuff runtime's Field (its abstract methods differ from the bundled bindings'); internal, no job reaches it.
package fieldcodec;

import codec.CodecException;
import codec.FieldAnnotation;
import codec.ValueReader;
import codec.ValueWriter;

public abstract class FieldBinding {
    public final int number;
    public final String name;
    public final boolean repeated;
    public final FieldAnnotation annotation;

    public FieldBinding(int number, String name, boolean repeated, FieldAnnotation annotation) {
        this.number = number;
        this.name = name;
        this.repeated = repeated;
        this.annotation = annotation;
    }

    public abstract void readValue(ValueReader reader, Object bean) throws CodecException;

    public abstract void writeValue(ValueWriter writer, Object bean);
}
