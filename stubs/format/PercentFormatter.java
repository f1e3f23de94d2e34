// Stands in for the string-concatenation outline under the bundled code's name (the app's is helpers.PathBuilder); internal, the app never reaches it.
package format;

public final class PercentFormatter {
    private PercentFormatter() {}

    public static String concat(String first, String second) {
        return helpers.PathBuilder.concat(first, second);
    }
}
