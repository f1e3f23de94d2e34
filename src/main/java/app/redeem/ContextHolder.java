/*
 * Holds one mutable Android Context reference that callers set and read.
 */
package app.redeem;

import android.content.Context;

public final class ContextHolder {

    public Context context;

}
