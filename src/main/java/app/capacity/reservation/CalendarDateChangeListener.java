/*
 * Copies the day picked on a calendar into the date selection fragment's year, month and day
 * fields, then asks that fragment to load time slots for that date.
 */
package app.capacity.reservation;

import android.widget.CalendarView;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {

    public final DateSelectionFragment fragment;

    public CalendarDateChangeListener(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        fragment.year = year;
        // CalendarView reports the month zero-based, so January arrives as 0 and is stored as 0.
        fragment.month = month;
        fragment.dayOfMonth = dayOfMonth;
        fragment.loadTimeSlots(year, month, dayOfMonth, false);
    }
}
