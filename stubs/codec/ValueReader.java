// Stands in for the serializer's input (protostuff internals); internal, no job reaches it.
package codec;

public interface ValueReader {
    boolean readBool() throws CodecException;

    int readSmallInt() throws CodecException;

    int readInt() throws CodecException;

    long readLong() throws CodecException;

    float readFloat() throws CodecException;

    double readDouble() throws CodecException;
}
