/*
 * A raw, untyped HashMap subclass that adds no members.
 */
package app.ui2;

import java.util.HashMap;

public final class ParamsMap extends HashMap {}
