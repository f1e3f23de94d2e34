/*
 * Static helpers that begin a fragment transaction and join two or three strings, either into a
 * new String or by appending to a StringBuilder.
 */
package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Small shared helpers: begin a fragment transaction, join strings.
 */
public final class PathBuilder {

    public static FragmentTransaction newTransaction(FragmentManager fm, FragmentManager same) {
        return fm.beginTransaction();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder, so earlier content stays in front and the builder keeps the
     * new text: a builder holding "a", given "b" and "c", returns "abc".
     */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder newBuilder(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }
}
