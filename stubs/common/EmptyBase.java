// Stands in for the empty library base class of five unreferenced ads classes; internal, no job reaches it.
package common;

public class EmptyBase {
    public EmptyBase() {
    }
}
