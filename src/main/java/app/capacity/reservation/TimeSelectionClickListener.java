/*
 * On click, opens TimeSelectionActivity with request code 100. It passes the selected day's ISO
 * start, the location-hours flag, the fully-booked message and the location name from the date
 * selection fragment.
 */
package app.capacity.reservation;

import android.content.Intent;
import android.view.View;

import com.elsavo.experience.ui.capacity.activities.TimeSelectionActivity;

public final class TimeSelectionClickListener implements View.OnClickListener {

    public final DateSelectionFragment fragment;

    public TimeSelectionClickListener(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.requireActivity(), new TimeSelectionActivity().getClass());

        intent.putExtra("reserve_start_time", fragment.getViewModel().getSelectedDayStartIso());
        // reserve_end_time is filled from getSelectedDayStartIso, the same value as
        // reserve_start_time.
        intent.putExtra("reserve_end_time", fragment.getViewModel().getSelectedDayStartIso());
        intent.putExtra("reserve_location_hours", fragment.hasLocationHours);
        intent.putExtra("reserve_fully_booked", fragment.fullyBookedMessage);
        intent.putExtra("reserve_location_name", fragment.locationName);

        fragment.startActivityForResult(intent, 100);
    }
}
