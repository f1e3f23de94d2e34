// Stand-in for the privacy-sandbox topics request; no job reaches it.
package fetching;

public class Request {
}
