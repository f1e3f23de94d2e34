// Stand-in for Play services' TaskApiCall.Builder under the name and member names EventStoreTask uses (runner = the remote call); it builds the same call as requests.RequestBuilder.
package api;

public final class RequestBuilder {
    public Object runner;
    public int methodKey;

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public Object build() {
        return new requests.RequestBuilder.Call(runner, methodKey);
    }
}
