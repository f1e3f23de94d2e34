// Stand-in for Play services' PendingResultUtil bridge (completes a task when the call completes).
package common;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwarder implements BasePendingResult.StatusListener {
    public final BasePendingResult call;
    public final TaskCompletionSource<Object> source;
    public final ResultConverter converter;

    public ResultForwarder(BasePendingResult call, TaskCompletionSource<Object> source, ResultConverter converter) {
        this.call = call;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.convert(status));
        } else {
            // Fails with IllegalStateException; the library's bridge fails the task with an
            // ApiException built from the status.
            source.setException(new IllegalStateException("Status " + status.getStatusCode() + (status.getStatusMessage() == null ? "" : ": " + status.getStatusMessage())));
        }
    }
}
