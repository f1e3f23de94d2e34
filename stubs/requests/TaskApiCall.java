// Stand-in for Play services' TaskApiCall and its Builder (a remote call and its method key).
package requests;

public final class TaskApiCall {
    public final Object remoteCall;
    public final int methodKey;

    public TaskApiCall(Object remoteCall, int methodKey) {
        this.remoteCall = remoteCall;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * What the client is asked to run: the remote call and its method key.
     */
    public static final class Builder {
        public Object remoteCall;
        public int methodKey;

        public TaskApiCall build() {
            // Nothing is checked here, while Play services' TaskApiCall.Builder.build() rejects a
            // missing remote call.
            return new TaskApiCall(remoteCall, methodKey);
        }
    }
}
