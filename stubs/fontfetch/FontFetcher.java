// Stands in for emoji2's font fetcher; internal, no job reaches it.
package fontfetch;

public class FontFetcher {
}
