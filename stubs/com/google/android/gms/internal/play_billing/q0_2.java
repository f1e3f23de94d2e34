// Stand-in for Play Billing's internal logger and intent-result reader (not served).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public class q0_2 {
    /** The response code read from an activity result. */
    public static class Result {
        public final int a;

        Result(int a) {
            this.a = a;
        }
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static Result c(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            return new Result(6);
        }
        return new Result(intent.getExtras().getInt("RESPONSE_CODE", 6));
    }
}
