// Stand-in for an ads-SDK internal loader (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import tasks.TaskSource;

public class cn implements Runnable {
    public cn(TaskSource source, int kind) {
    }

    @Override
    public void run() {
    }
}
