/*
 * Binds one primitive or boxed field of a bean to protostuff Input and Output through reflection.
 * The value type comes from kind (0 char, 1 short, 2 byte, 3 int, 4 long, 5 float, 6 double), and
 * isPrimitive chooses between the typed getters and setters and the boxed ones. The constructor
 * makes the Field accessible once, and mergeFrom and writeTo reuse it on every call. Both methods
 * switch on the same kind values, so a value written by writeTo is read back by mergeFrom using
 * the matching wire calls.
 */
package fieldcodec;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Tag;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * FieldBinding for primitive and boxed primitive fields, accessed through reflection.
 * The kind selects the value type; any kind not listed is handled as boolean.
 */
public final class PrimitiveFieldBinding extends FieldBinding {

  /**
   * Final, so every call on one binding takes the same branch in both switches; kind 7, which the
   * constructor accepts, reaches the default branch in each.
   */
  public final int kind;

  /**
   * Every get and set goes through this Field; a bean that is not an instance of its declaring
   * class makes them throw IllegalArgumentException, which both methods wrap.
   */
  public final Field field;

  /**
   * True selects typed calls such as getInt and setInt; false selects Object get and set with
   * boxing, where the field may hold null.
   */
  public final boolean isPrimitive;

  public PrimitiveFieldBinding(int fieldNumber, String fieldName, Tag annotation, Field field, boolean isPrimitive, int kind) {
    super(fieldNumber, fieldName, false, annotation);
    this.kind = kind;
    // Every branch stores the same field and flag, so kind changes nothing during construction and
    // is only kept for the two switches.
    switch (kind) {
    case 1:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    case 2:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    case 3:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    case 4:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    case 5:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    case 6:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    case 7:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    default:
      this.field = field;
      this.isPrimitive = isPrimitive;
      break;
    }
    // Lets the reflective get and set calls reach private fields; without it they throw
    // IllegalAccessException on any field not accessible from this class.
    field.setAccessible(true);
  }

  /**
   * Stores one decoded value into the field. Reflection errors become RuntimeException, not
   * IOException.
   */
  @Override
  public final void mergeFrom(Input input, Object bean) throws IOException {
    // Reads exactly one value per call with the wire method for kind; default is listed first but
    // still runs only when kind is not 0 to 6.
    switch (kind) {
    default: {
      try {
        boolean v = input.readBool();
        if (isPrimitive) {
          field.setBoolean(bean, v);
        } else {
          // Boxes by hand to the shared Boolean constants.
          field.set(bean, v ? Boolean.TRUE : Boolean.FALSE);
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        // IllegalArgumentException is already unchecked but is wrapped as well, so callers always
        // get a RuntimeException carrying the reflection cause.
        throw new RuntimeException(iae);
      }
      break;
    }
    case 0: {
      try {
        // The unsigned 32-bit value is cut to its low 16 bits, e.g. 65 becomes 'A' and 65601
        // (0x10041) also becomes 'A'.
        char v = (char)input.readUInt32();
        if (isPrimitive) {
          field.setChar(bean, v);
        } else {
          field.set(bean, v);
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 1: {
      try {
        // The cast keeps the low 16 bits as a signed value, so int -1 becomes short -1 while 40000
        // becomes -25536.
        short v = (short)input.readUInt32();
        if (isPrimitive) {
          field.setShort(bean, v);
        } else {
          field.set(bean, v);
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 2: {
      try {
        // Keeps the low 8 bits as a signed value, e.g. 200 becomes -56.
        byte v = (byte)input.readUInt32();
        if (isPrimitive) {
          field.setByte(bean, v);
        } else {
          field.set(bean, v);
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 3: {
      try {
        // Signed reads here and for long pair with writeInt32 and writeInt64 in writeTo.
        int v = input.readInt32();
        if (isPrimitive) {
          field.setInt(bean, v);
        } else {
          field.set(bean, v);
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 4: {
      try {
        long v = input.readInt64();
        if (isPrimitive) {
          field.setLong(bean, v);
        } else {
          field.set(bean, v);
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 5: {
      try {
        float v = input.readFloat();
        if (isPrimitive) {
          field.setFloat(bean, v);
        } else {
          field.set(bean, Float.valueOf(v));
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 6: {
      try {
        double v = input.readDouble();
        if (isPrimitive) {
          field.setDouble(bean, v);
        } else {
          field.set(bean, Double.valueOf(v));
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    }
  }

  /**
   * Primitive fields are always written, even when they hold 0 or false. A null boxed field writes
   * nothing.
   */
  @Override
  public final void writeTo(Output output, Object bean) throws IOException {
    // For boxed fields the cast after get throws a ClassCastException, which neither catch clause
    // handles, if the field's boxed type differs from the one kind implies.
    switch (kind) {
    default: {
      try {
        if (isPrimitive) {
          boolean v = field.getBoolean(bean);
          // The trailing false is the repeated flag of protostuff's Output, so each value is
          // written as a single field occurrence.
          output.writeBool(number, v, false);
        } else {
          Boolean v = (Boolean)field.get(bean);
          if (v != null) {
            output.writeBool(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 0: {
      try {
        if (isPrimitive) {
          char v = field.getChar(bean);
          // A char widens to an int from 0 to 65535, so the unsigned write keeps all of it and the
          // char cast in mergeFrom restores it.
          output.writeUInt32(number, v, false);
        } else {
          Character v = (Character)field.get(bean);
          if (v != null) {
            output.writeUInt32(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 1: {
      try {
        if (isPrimitive) {
          short v = field.getShort(bean);
          // A negative short is sign-extended before the unsigned write, e.g. -1 is passed as int
          // -1; the short cast in mergeFrom keeps only the low 16 bits of what it reads.
          output.writeUInt32(number, v, false);
        } else {
          Short v = (Short)field.get(bean);
          if (v != null) {
            output.writeUInt32(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 2: {
      try {
        if (isPrimitive) {
          byte v = field.getByte(bean);
          // Same sign extension as the short branch, e.g. byte -56 is passed as int -56.
          output.writeUInt32(number, v, false);
        } else {
          Byte v = (Byte)field.get(bean);
          if (v != null) {
            output.writeUInt32(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 3: {
      try {
        if (isPrimitive) {
          int v = field.getInt(bean);
          output.writeInt32(number, v, false);
        } else {
          Integer v = (Integer)field.get(bean);
          if (v != null) {
            output.writeInt32(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 4: {
      try {
        if (isPrimitive) {
          long v = field.getLong(bean);
          output.writeInt64(number, v, false);
        } else {
          Long v = (Long)field.get(bean);
          if (v != null) {
            output.writeInt64(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 5: {
      try {
        if (isPrimitive) {
          float v = field.getFloat(bean);
          // Float and double use writeFloat and writeDouble, matching readFloat and readDouble in
          // mergeFrom.
          output.writeFloat(number, v, false);
        } else {
          Float v = (Float)field.get(bean);
          if (v != null) {
            output.writeFloat(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    case 6: {
      try {
        if (isPrimitive) {
          double v = field.getDouble(bean);
          output.writeDouble(number, v, false);
        } else {
          Double v = (Double)field.get(bean);
          if (v != null) {
            output.writeDouble(number, v, false);
          }
        }
      } catch(IllegalAccessException iae) {
        throw new RuntimeException(iae);
      } catch(IllegalArgumentException iae) {
        throw new RuntimeException(iae);
      }
      break;
    }
    }
  }

}
