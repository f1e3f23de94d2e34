// Stands in for webkit's WebMessageCompat (its constructors differ); internal, the app never reaches it.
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
