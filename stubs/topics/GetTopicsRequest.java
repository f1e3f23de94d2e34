// Stand-in for the privacy-sandbox GetTopicsRequest; the app never reaches it.
package topics;

public class GetTopicsRequest {
}
