// Stands in for a reflective object constructor interface (builds an object from a no-argument constructor); internal, the app never reaches it.
package reflect;

public interface ObjectConstructor {
    Object newInstance();
}
