// Stands in for protostuff runtime's field factory (RuntimeFieldFactory); internal, no job reaches it.
package fieldcodec;

import codec.FieldType;
import codec.ValueReader;
import codec.ValueWriter;

import java.lang.reflect.Field;

public abstract class FieldBindingFactory {
    public final int kind;

    public FieldBindingFactory(int kind) {
        this.kind = kind;
    }

    public abstract FieldType getJavaType();

    public abstract Class getValueClass();

    public abstract Object readField(ValueReader reader);

    public abstract void writeField(ValueWriter writer, int index, Object bean, boolean prefixed);

    public abstract FieldBinding createBinding(int fieldNumber, String fieldName, Field f, FieldContext context);
}
