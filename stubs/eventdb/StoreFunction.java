// Stands in for a Google DataTransport event-store function (applied to a database or a cursor); internal, the app never reaches it.
package eventdb;

public interface StoreFunction {
    Object apply(Object input);
}
