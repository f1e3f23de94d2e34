/*
 * Creates bindings that address a bean field by the offset UnsafeHolder.UNSAFE reports for it, not
 * through a Field object. create first passes the field's type to context.getEnumIO and discards
 * the result, so anything that call throws stops creation before the offset is taken.
 */
package fieldcodec;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Tag;
import io.protostuff.WireFormat.FieldType;
import java.lang.reflect.Field;

/**
 * Only create is usable. Every other override throws UnsupportedOperationException.
 */
public final class UnsafeBindingFactory extends FieldBindingFactory {

  public UnsafeBindingFactory(int id) {
    super(id);
  }

  @Override
  public final FieldType getFieldType() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Class typeClass() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object readFrom(Input input) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void writeTo(Output output, int number, Object value, boolean repeated) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final FieldBinding create(int fieldNumber, String fieldName, Field field, FieldContext context) {
    context.getEnumIO(field.getType());
    long offset = UnsafeHolder.UNSAFE.objectFieldOffset(field);
    // This is null when the field carries no Tag.
    Tag annotation = field.getAnnotation(Tag.class);
    // The binding keeps only the offset and the annotation; the Field itself is not retained.
    return new UnsafeFieldBinding(fieldNumber, fieldName, annotation, offset);
  }

}
