// Stands in for the string-concatenation outline under the bundled code's name (the app's is helpers.PathBuilder); internal, the app never reaches it.
package strings;

public final class PathBuilder {
    private PathBuilder() {}

    public static String concat(StringBuilder sb, String first, String second) {
        return helpers.PathBuilder.concat(sb, first, second);
    }
}
