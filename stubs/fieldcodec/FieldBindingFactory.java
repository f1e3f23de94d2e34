// Stands in for protostuff runtime's RuntimeFieldFactory, which cannot be extended here: its create returns a runtime Field and takes an IdStrategy, and it needs transfer(Pipe, Input, Output, int, boolean); the app never reaches it.
package fieldcodec;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.WireFormat.FieldType;

import java.io.IOException;
import java.lang.reflect.Field;

public abstract class FieldBindingFactory {
    public final int id;

    public FieldBindingFactory(int id) {
        this.id = id;
    }

    public abstract FieldType getFieldType();

    public abstract Class typeClass();

    public abstract Object readFrom(Input input) throws IOException;

    public abstract void writeTo(Output output, int number, Object value, boolean repeated) throws IOException;

    public abstract FieldBinding create(int fieldNumber, String fieldName, Field f, FieldContext context);
}
