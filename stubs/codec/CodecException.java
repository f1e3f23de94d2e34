// Stands in for the serializer's checked I/O exception (protostuff's field codec internals); internal, no job reaches it.
package codec;

public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
