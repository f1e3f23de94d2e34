/*
 * Holds a single mutable Object reference in one public field, nothing else.
 */
package fieldcodec;

public final class ObjectHolder {

  public Object value;

}
