package fieldcodec;

import codec.FieldAnnotation;
import codec.ValueReader;
import codec.ValueWriter;
import sun.misc.Unsafe;

/**
 * A binding that reaches its field through an Unsafe object offset rather than a reflective Field.
 */
public final class UnsafeFieldBinding extends FieldBinding {
  
  public final long offset;

  public UnsafeFieldBinding(int fieldNumber, String fieldName, FieldAnnotation annotation, long offset) {
    super(fieldNumber, fieldName, false, annotation);
    this.offset = offset;
  }

  /**
   * A bare "throw null" raises NullPointerException.
   */
  @Override
  public final void readValue(ValueReader reader, Object bean) {
    Unsafe unsafe = UnsafeHolder.UNSAFE;
    // Reading is not supported here; always fails.
    throw null;
  }

  @Override
  public final void writeValue(ValueWriter writer, Object bean) {
    Unsafe unsafe = UnsafeHolder.UNSAFE;
    // Only a null value can be written; anything else fails.
    if (unsafe.getObject(bean, offset) != null) {
      throw null;
    }
  }

}
