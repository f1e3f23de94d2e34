// Stand-in for Play Games v1 AnnotatedData (the loaded value).
package app.auth;

public final class DataResult {
    public Object data;
}
