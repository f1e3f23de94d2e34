// Stands in for material MaterialDatePicker's private getDateSelector(); internal, the app never reaches it.
package com.google.android.material.datepicker;

public abstract class MaterialDatePickerInternals {
    public abstract DateSelector<?> getDateSelector();
}
