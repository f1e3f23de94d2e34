// Stands in for a reflective object constructor interface; internal, no job reaches it.
package reflect;

public interface InstanceFactory {
    Object newInstance();
}
