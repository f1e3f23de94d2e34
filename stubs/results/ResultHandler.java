// Stand-in for a marker interface of a merged library callback (internal, no app job reaches it).
package results;

public interface ResultHandler {
}
