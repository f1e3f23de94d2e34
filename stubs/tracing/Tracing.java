// Stands in for a tracing helper's level flag (read, never used); internal, the app never reaches it.
package tracing;

public class Tracing {
    public static int level;
}
