// Stands in for a reflective object constructor interface; internal, the app never reaches it.
package reflect;

public interface InstanceFactory {
    Object newInstance();
}
