// Stand-in for Play services auth's scope holder (internal: the app never reaches it).
package scopes;

public final class ScopeSet {
    public ScopeSet(int kind) {
    }
}
