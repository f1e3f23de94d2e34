// Stand-in for an ads-SDK internal continuation (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class qq implements Continuation {
    public qq(int kind, byte unused) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
