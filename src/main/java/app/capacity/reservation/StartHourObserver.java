package app.capacity.reservation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.extensions.Extensions;

/**
 * Receives the start hour. It then observes the start minute and passes the end hour and minute,
 * taken from the end picker change, to StartMinuteObserver.
 */
public final class StartHourObserver implements Observer {
    public final TimeSelectionFragment fragment;
    public final int endHour;
    public final int endMinute;

    @Override
    public final void onChanged(Object o) {
        TimeSelectionFragment fragment = this.fragment;
        int endHour = this.endHour;
        int endMinute = this.endMinute;
        Integer startHour = (Integer) o;
        LiveData startMinute = fragment.getViewModel().startMinutes;
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        Extensions.observeLiveData(startMinute, owner, new StartMinuteObserver(endHour, endMinute, startHour, fragment));
    }

    public StartHourObserver(TimeSelectionFragment fragment, int endHour, int endMinute) {
        this.fragment = fragment;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
