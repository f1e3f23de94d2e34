// Stands in for material TextDrawableHelper's TextDrawableDelegate; internal, no job reaches it.
package P2;

public interface h_2 {
}
