// Stands in for emoji2's font fetcher; internal, the app never reaches it.
package fontfetch;

public class FontFetcher {
}
