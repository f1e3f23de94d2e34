/*
 * Maps font-size choices to and from stored integers by their position in the enum.
 */
package model;

/**
 * Font size of the digits, stored in GLOBAL/NUMBER_SIZE_KEY as its position in this list, so the
 * order must not change. MEDIUM is the default.
 */
public enum NumberSize {
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE,
    XXLARGE;

    /**
     * An unknown value gives MEDIUM.
     */
    public static NumberSize fromInteger(int value) {
        NumberSize[] sizes = values();
        // Example: -1 or 6 gives MEDIUM, 0 gives XSMALL.
        if (value < 0 || value >= sizes.length) {
            return MEDIUM;
        }
        return sizes[value];
    }

    public static int toInteger(NumberSize size) {
        return size.ordinal();
    }
}
