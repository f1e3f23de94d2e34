// Stands in for the serializer's wire field types (protostuff internals); internal, no job reaches it.
package codec;

public enum FieldType {
    DOUBLE
}
