// Stands in for material MaterialCalendar's private selector state; internal, the app never reaches it.
package com.google.android.material.datepicker;

public abstract class MaterialCalendarInternals {
    public CalendarSelector calendarSelector;

    public abstract void setSelector(CalendarSelector selector);
}
