// Stands in for the serializer's output of primitive fields (protostuff internals); internal, no job reaches it.
package codec;

public interface PrimitiveWriter extends ValueWriter {
    void writeBool(int number, boolean value, boolean repeated);

    void writeSmallInt(int number, int value, boolean repeated);

    void writeInt(int number, int value, boolean repeated);

    void writeLong(int number, long value, boolean repeated);

    void writeFloat(int number, float value, boolean repeated);

    void writeDouble(int number, double value, boolean repeated);
}
