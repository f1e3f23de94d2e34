// Stand-in for an ads-SDK internal executor (posts to a handler; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public class C3_2 implements Executor {
    private final Handler handler;

    public C3_2(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
