// Stands in for material's KeylineState.Keyline (package-private); internal, no job reaches it.
package carousel;

public class Keyline {
}
