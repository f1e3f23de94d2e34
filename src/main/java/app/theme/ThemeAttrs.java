/*
 * Takes a snapshot of layout values when constructed: a dark-theme flag, three integers read from
 * theme attributes, and the screen density. The flag falls back to false, and each integer falls
 * back to 0, when the theme does not define the attribute.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

import com.dralenia.zahlenspiel2.lars.R;

public final class ThemeAttrs {
    
    public final boolean useDark;
    
    public final int innerPadding;
    
    public final int outerPadding;
    
    public final int itemGap;
    
    public final float density;

    /**
     * Math.round(5.1000000000000005) returns 5, so this constant is 5.
     */
    public static final int ROUNDED_SCALE = (int) Math.round(5.1000000000000005);

    public ThemeAttrs(Context context) {
        boolean useDark = MaterialAttributes.resolveBoolean(context, R.attr.useDarkTheme, false);
        int innerPadding = MaterialColors.getColor(context, R.attr.tablePadding, 0);
        int outerPadding = MaterialColors.getColor(context, R.attr.screenPadding, 0);
        int itemGap = MaterialColors.getColor(context, R.attr.elementGap, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.useDark = useDark;
        this.innerPadding = innerPadding;
        this.outerPadding = outerPadding;
        this.itemGap = itemGap;
        this.density = density;
    }
}
