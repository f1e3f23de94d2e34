package fieldcodec;

import codec.FieldAnnotation;
import codec.FieldType;
import codec.ValueReader;
import codec.ValueWriter;
import java.lang.reflect.Field;

/**
 * Only createBinding is usable. Every other override throws UnsupportedOperationException.
 */
public final class UnsafeBindingFactory extends FieldBindingFactory {

  public UnsafeBindingFactory(int kind) {
    super(kind);
  }

  @Override
  public final FieldType getJavaType() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Class getValueClass() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object readField(ValueReader reader) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void writeField(ValueWriter writer, int index, Object bean, boolean prefixed) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final FieldBinding createBinding(int fieldNumber, String fieldName, Field f, FieldContext context) {
    // The type check runs first, so a rejected field type fails before any offset is looked up.
    context.checkType(f.getType());
    long offset = UnsafeHolder.UNSAFE.objectFieldOffset(f);
    FieldType fieldType = FieldType.DOUBLE;
    // This is null when the field carries no FieldAnnotation.
    FieldAnnotation annotation = f.getAnnotation(FieldAnnotation.class);
    return new UnsafeFieldBinding(fieldNumber, fieldName, annotation, offset);
  }

}
