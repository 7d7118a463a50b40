package app.capacity.reservation;

import android.view.View;
import android.widget.TimePicker;

/**
 * Runs on every start picker change. It clears the conflict message, snaps the minutes, stores
 * the start in the view model (where the end picker's listener reads it) and revalidates.
 */
public final class StartTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final TimeSelectionFragment fragment;

    @Override
    public final void onTimeChanged(TimePicker picker, int hour, int minute) {
        TimeSelectionFragment fragment = this.fragment;
        fragment.binding.timeSelection.conflictMessage.setVisibility(View.GONE);
        fragment.snapMinutes(picker, minute);
        fragment.getViewModel().startHours.setValue(picker.getHour());
        fragment.getViewModel().startMinutes.setValue(picker.getMinute());
        String startDateTime = fragment.getStartTime();
        // The range is validated only once a start date-time is set.
        if (!(startDateTime == null || startDateTime.length() == 0)) {
            fragment.validateAndSchedule();
        }
    }

    public StartTimeChangeListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
