// Stand-in for an ads-SDK logger continuation (internal, the app never reaches it).
package billingclient;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class DialogBuilder implements Continuation {
    public DialogBuilder(Object record, int eventType) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
