package ads;

import common.CheckedBindingAdapters;

/**
 * Declares no members; all behavior comes from CheckedBindingAdapters.
 */
public final class AdRequest extends CheckedBindingAdapters {
}
