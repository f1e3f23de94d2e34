// Stands in for the empty library base class of five unreferenced ads classes; internal, the app never reaches it.
package common;

public class EmptyBase {
    public EmptyBase() {
    }
}
