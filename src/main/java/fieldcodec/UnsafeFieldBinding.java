package fieldcodec;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Tag;

/**
 * A binding that reaches its field through an Unsafe object offset rather than a reflective Field.
 */
public final class UnsafeFieldBinding extends FieldBinding {
  
  public final long offset;

  public UnsafeFieldBinding(int fieldNumber, String fieldName, Tag annotation, long offset) {
    super(fieldNumber, fieldName, false, annotation);
    this.offset = offset;
  }

  /**
   * A bare "throw null" raises NullPointerException.
   */
  @Override
  public final void mergeFrom(Input input, Object bean) {
    // Reading is not supported here; always fails.
    throw null;
  }

  @Override
  public final void writeTo(Output output, Object bean) {
    // Only a null value can be written; anything else fails.
    if (UnsafeHolder.UNSAFE.getObject(bean, offset) != null) {
      throw null;
    }
  }

}
