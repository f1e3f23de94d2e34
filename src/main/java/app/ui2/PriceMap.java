package app.ui2;

import java.util.HashMap;

/**
 * Product id to its product details, null until the details are loaded. A raw HashMap subtype, so
 * its values are untyped Objects.
 */
public final class PriceMap extends HashMap {}
