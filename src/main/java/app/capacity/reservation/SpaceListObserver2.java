package app.capacity.reservation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.extensions.Extensions;

/**
 * Receives the start hour. It then observes the start minute and passes the end hour and minute,
 * taken from the end picker change, to StartHourObserver.
 */
public final class SpaceListObserver2 implements Observer {
    public final TimeSelectionFragment fragment;
    public final int hour;
    public final int minute;

    @Override
    public final void onChanged(Object o) {
        TimeSelectionFragment fragment = this.fragment;
        int hour = this.hour;
        int minute = this.minute;
        Integer startHour = (Integer) o;
        LiveData startMinute = fragment.getViewModel().endHours;
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        Extensions.observeLiveData(startMinute, owner, new StartHourObserver(hour, minute, startHour, fragment));
    }

    public SpaceListObserver2(TimeSelectionFragment fragment, int hour, int minute) {
        this.fragment = fragment;
        this.hour = hour;
        this.minute = minute;
    }
}
