// Stand-in for a Play Games v1 remote call without arguments (key 6673; the app never reaches it).
package app.ops;

public final class SimpleOperation {
    public SimpleOperation(int kind) {
    }
}
