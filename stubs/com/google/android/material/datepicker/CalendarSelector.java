// Stands in for material MaterialCalendar's CalendarSelector (package-private); internal, the app never reaches it.
package com.google.android.material.datepicker;

public enum CalendarSelector {
    DAY,
    YEAR
}
