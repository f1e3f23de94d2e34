// Stands in for a material time-picker internal; internal, no job reaches it.
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void m();
}
