package ads;

import common.EmptyBase;

/**
 * Declares no members; all behavior comes from EmptyBase.
 */
public final class AdFormat extends EmptyBase {
}
