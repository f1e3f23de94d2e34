// Stands in for protostuff runtime's Field, which cannot be extended here: its constructor also takes a WireFormat.FieldType and it needs transfer(Pipe, Input, Output, boolean), which the bindings here do not have; the app never reaches it.
package fieldcodec;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Tag;

import java.io.IOException;

public abstract class FieldBinding {
    public final int number;
    public final String name;
    public final boolean repeated;
    public final Tag annotation;

    public FieldBinding(int number, String name, boolean repeated, Tag annotation) {
        this.number = number;
        this.name = name;
        this.repeated = repeated;
        this.annotation = annotation;
    }

    protected abstract void mergeFrom(Input input, Object bean) throws IOException;

    protected abstract void writeTo(Output output, Object bean) throws IOException;
}
