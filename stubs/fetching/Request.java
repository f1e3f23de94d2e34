// Stand-in for the privacy-sandbox topics request; the app never reaches it.
package fetching;

public class Request {
}
