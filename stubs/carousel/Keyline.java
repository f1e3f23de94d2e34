// Stands in for material's KeylineState.Keyline (package-private); internal, the app never reaches it.
package carousel;

public class Keyline {
}
