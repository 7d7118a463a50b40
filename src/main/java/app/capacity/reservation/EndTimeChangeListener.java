/*
 * Handles every change of the end time picker. It hides the conflict notice and logs an analytics
 * event. It then limits the picked time to the fragment's end-time limit and snaps the minutes.
 * Next it registers a StartHourObserver chain on the view model's start hour. Last, it revalidates
 * when a start time is present.
 */
package app.capacity.reservation;

import android.view.View;
import android.widget.TimePicker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.analytics.EventLogger;
import app.reservation.viewmodel.TimeRangeViewModel;

import java.util.Calendar;
import app.extensions.Extensions;

public final class EndTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final TimeSelectionFragment fragment;

    @Override
    public final void onTimeChanged(TimePicker picker, int hour, int minute) {
        TimeSelectionFragment fragment = this.fragment;
        fragment.binding.timeSelection.conflictMessage.setVisibility(View.GONE);
        new EventLogger().logEvent("NEW_RESERVATION_END_TIME_CHANGE_EVENT");
        String maxEndTime = fragment.getEndTime();
        Calendar calendar;
        if (maxEndTime == null) {
            calendar = null;
        } else {
            // A null end-time string, or a null parse result, leaves both limits null, and then
            // the clamp below is skipped.
            calendar = TimeRangeViewModel.parseTimeDefault(fragment.getViewModel(), maxEndTime, false, 2);
        }
        Integer maxHour;
        if (calendar == null) {
            maxHour = null;
        } else {
            maxHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        Integer maxMinute;
        if (calendar == null) {
            maxMinute = null;
        } else {
            maxMinute = calendar.get(Calendar.MINUTE);
        }
        // Clamp the end time to the limit unless the limit is midnight
        if (fragment.getAllowPastMidNight() && maxHour != null && maxMinute != null && (maxHour.intValue() != 0 || maxMinute.intValue() != 0)) {
            // The minute is compared only once the hour reaches the limit. For example, with a
            // limit of 18:30, picking 19:45 sets 18:30, while picking 19:10 sets only the hour,
            // giving 18:10.
            if (hour >= maxHour.intValue()) {
                fragment.binding.timeSelection.endTimePicker.setHour(maxHour);
                if (minute >= maxMinute.intValue()) {
                    fragment.binding.timeSelection.endTimePicker.setMinute(maxMinute);
                }
            }
        }
        // Snapping uses the minute that the picker reported, not the clamped minute.
        fragment.snapMinutes(picker, minute);
        LiveData startHour = fragment.getViewModel().startHours;
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Each change registers a new observer on startHours with the view lifecycle owner,
        // carrying the raw picked hour and minute rather than the clamped values.
        Extensions.observeLiveData(startHour, owner, new StartHourObserver(fragment, hour, minute));
        fragment.setStartHour(fragment.binding.timeSelectionView.endTimePicker.getHour());
        fragment.setStartMinute(fragment.binding.timeSelectionView.endTimePicker.getMinute());
        String startDateTime = fragment.getStartTime();
        // validateAndSchedule runs only when getStartTime returns a non-empty string, so a missing
        // start time skips validation.
        if (!(startDateTime == null || startDateTime.length() == 0)) {
            fragment.validateAndSchedule();
        }
    }

    public EndTimeChangeListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
