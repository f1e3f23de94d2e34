// Stand-in for a Play Games v1 remote call without arguments (key 6673; no job reaches it).
package app.ops;

public final class SimpleOperation {
    public SimpleOperation(int kind) {
    }
}
