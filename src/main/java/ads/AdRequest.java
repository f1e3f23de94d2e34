package ads;

import common.EmptyBase;

/**
 * Declares no members; all behavior comes from EmptyBase.
 */
public final class AdRequest extends EmptyBase {
}
