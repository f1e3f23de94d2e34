// Stands in for material RadialViewGroup's updateLayoutParams() (package-private class); internal, the app never reaches it.
package com.google.android.material.timepicker;

public abstract class RadialViewGroupInternals {
    public abstract void updateLayoutParams();
}
