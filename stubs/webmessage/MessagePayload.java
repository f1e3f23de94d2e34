// Stands in for webkit's WebMessageCompat (its constructors differ); internal, no job reaches it.
package webmessage;

public class MessagePayload {
    public String data;
    public int type;

    public MessagePayload() {
    }

    public MessagePayload(String data, int type) {
        this.data = data;
        this.type = type;
    }
}
