/*
 * Reacts to a new start minute by moving the end picker so the captured hour and minute do not
 * stay at or before the start hour and minute. A captured 0:00 leaves the picker alone.
 */
package app.capacity.reservation;

import androidx.lifecycle.Observer;

public final class StartMinuteObserver implements Observer {
    public final int hour;
    public final int minute;
    public final Integer startHour;
    public final TimeSelectionFragment fragment;

    @Override
    public final void onChanged(Object o) {
        int hour = this.hour;
        int minute = this.minute;
        Integer startHour = this.startHour;
        TimeSelectionFragment fragment = this.fragment;
        Integer startMinute = (Integer) o;
        if (hour != 0 || minute != 0) {
            // Keep the end time after the start time
            if (hour <= startHour.intValue()) {
                // The end hour is raised to the start hour first; if the captured minute is
                // already past the start minute, only the hour changes.
                fragment.binding.timeSelection.endTimePicker.setHour(startHour);
                if (minute <= startMinute.intValue()) {
                    // Example: start 9:45 with captured 9:30 gives 60, so the else branch sets the
                    // end to 10:00. Start 9:15 instead gives 9:30.
                    int endMinute = startMinute.intValue() + 15;
                    if (endMinute != 0 && endMinute != 60) {
                        fragment.binding.timeSelection.endTimePicker.setMinute(endMinute);
                    } else {
                        fragment.binding.timeSelection.endTimePicker.setHour(startHour.intValue() + 1);
                        fragment.binding.timeSelection.endTimePicker.setMinute(0);
                    }
                }
            }
        }
    }

    public StartMinuteObserver(int hour, int minute, Integer startHour, TimeSelectionFragment fragment) {
        this.hour = hour;
        this.minute = minute;
        this.startHour = startHour;
        this.fragment = fragment;
    }
}
