/*
 * Retries the date screen's time-slot request when its retry control is clicked, but only when the
 * fragment's loadState is 1; any other state only writes a log line.
 */
package app.capacity.reservation;

import android.util.Log;
import android.view.View;

public final class DateRetryClickListener implements View.OnClickListener {
    public final DateSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        DateSelectionFragment fragment = this.fragment;
        Log.d("DateSelectFragment", "errorRetry: Something went wrong!!");
        // Only the failed availability request can be retried
        if (fragment.loadState == 1) {
            // Reuses the fragment's stored year, month and day, and the last argument is true only
            // when no year is stored.
            fragment.loadTimeSlots(fragment.year, fragment.month, fragment.dayOfMonth, fragment.year == null);
        } else {
            Log.d("DateSelectFragment", "else - errorRetry: Something went wrong!!");
        }
    }

    public DateRetryClickListener(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
