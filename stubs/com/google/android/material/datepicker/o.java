// Stands in for a private member of material's MaterialDatePicker; internal, no job reaches it.
package com.google.android.material.datepicker;

public abstract class o {
    public abstract void c0();
}
