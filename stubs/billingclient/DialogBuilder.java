// Stand-in for an ads-SDK logger continuation (internal, the app never reaches it).
package billingclient;

import tasks.ResultContinuation;
import tasks.TaskCompleteListener;

public class DialogBuilder implements ResultContinuation {
    public DialogBuilder(Object record, int eventType) {
    }

    @Override
    public Object then(TaskCompleteListener task) {
        return null;
    }
}
