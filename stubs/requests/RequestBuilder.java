// Stand-in for Play services' TaskApiCall.Builder (a remote call and its method key).
package requests;

public final class RequestBuilder {
    public Object remoteCall;
    public int methodKey;

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public Object build() {
        return new Call(remoteCall, methodKey);
    }

    /**
     * The built call: what the client is asked to run.
     */
    public static final class Call {
        public final Object remoteCall;
        public final int methodKey;

        public Call(Object remoteCall, int methodKey) {
            this.remoteCall = remoteCall;
            this.methodKey = methodKey;
        }
    }
}
