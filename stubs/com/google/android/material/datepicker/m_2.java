// Stands in for material's MaterialCalendar private state; internal, no job reaches it.
package com.google.android.material.datepicker;

public abstract class m_2 {
    public l_2 m0;

    public abstract void a0(l_2 selector);
}
