// Stands in for the serializer's output (protostuff internals); internal, no job reaches it.
package codec;

public interface ValueWriter {
}
