// Stand-in for an ads-SDK internal continuation (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import tasks.ResultContinuation;
import tasks.TaskCompleteListener;

public class qq implements ResultContinuation {
    public qq(int kind, byte unused) {
    }

    @Override
    public Object then(TaskCompleteListener task) {
        return null;
    }
}
