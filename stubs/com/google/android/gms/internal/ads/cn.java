// Stand-in for an ads-SDK internal loader (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

public class cn implements Runnable {
    public cn(TaskCompletionSource source, int kind) {
    }

    @Override
    public void run() {
    }
}
