// Stands in for a Google DataTransport metrics-report builder (four parts); internal, the app never reaches it.
package holders;

import java.util.ArrayList;

public class ValueHolder {
    public final int kind;
    public Object first;
    public Object second = new ArrayList();
    public Object third;
    public Object fourth;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
