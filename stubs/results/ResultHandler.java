// Stand-in for a marker interface of a merged library callback (internal, the app never reaches it).
package results;

public interface ResultHandler {
}
