/*
 * A GoogleApi client whose sign-out path depends on a cached availability code. getAvailability
 * works out the code once and keeps it in a static field. signOut reads that code to choose
 * between an immediate success result and a queued sign-out call, then bridges whichever result it
 * chose into a Task.
 */
package signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import signin.internal.Logger;
import signin.internal.SignOutCall;

import app.availability.ApiAvailability;

import api.ApiOptions;
import api.GoogleApi;
import api.GoogleApi.Settings;

import api.internal.ImmediateResult;

import common.ResultConverter;

import common.ResultForwarder;

import com.google.android.gms.dynamite.DynamiteModule;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.ScoreSubmitter;

public final class SignInClient extends GoogleApi {

    // 1 means the availability has not been determined yet
    public static int cachedAvailability = 1;

    /**
     * Local sign-in state is cleared first. If fallback mode (3) is cached, the call completes at
     * once with Status.RESULT_SUCCESS. Otherwise a sign-out call is queued on the client. Either way, the
     * result is forwarded into the returned task.
     */
    public final Task signOut() {
        boolean fallback = getAvailability() == 3;
        Logger.instance.log("Signing out", new Object[0]);
        // Local sign-in state is cleared before the branch, so it is gone whatever the queued call
        // later returns.
        Logger.clear(context);
        BasePendingResult signOutResult;
        if (fallback) {
            Status status = Status.RESULT_SUCCESS;
            signOutResult = new ImmediateResult(client);
            signOutResult.setResult(status);
        } else {
            SignOutCall signOutCall = new SignOutCall(client, 0);
            signOutResult = signOutCall;
            client.execute(signOutCall);
        }
        ResultConverter converter = new ResultConverter(29);
        TaskCompletionSource taskSource = new TaskCompletionSource();
        signOutResult.addStatusListener(new ResultForwarder(signOutResult, taskSource, converter));
        return taskSource.getTask();
    }

    /**
     * Returns 4 when checkAvailability returns 0, and 3 when the error has no resolution and the
     * fallback module is present locally. Every other case returns 2. Only a call that finds 1
     * runs the check; every later caller gets the stored code.
     */
    public final synchronized int getAvailability() {
        int result = cachedAvailability;
        if (result == 1) {
            Context clientContext = context;
            ApiAvailability helper = ApiAvailability.INSTANCE;
            int rawAvailability = helper.checkAvailability(clientContext, 12451000);
            if (rawAvailability == 0) {
                result = 4;
                cachedAvailability = 4;
            } else if (helper.getResolution(rawAvailability, clientContext, null) == null &&
                    DynamiteModule.getLocalVersion(clientContext, "com.google.android.gms.auth.api.fallback") != 0) {
                result = 3;
                cachedAvailability = 3;
            } else {
                result = 2;
                cachedAvailability = 2;
            }
        }
        return result;
    }


    public SignInClient(Context context, Activity activity, ScoreSubmitter helper, ApiOptions options, Settings settings) {
        super(context, activity, helper, options, settings);
    }

}
