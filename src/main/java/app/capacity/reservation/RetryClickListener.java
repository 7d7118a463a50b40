package app.capacity.reservation;

import android.util.Log;
import android.view.View;

/**
 * Retry button on the time screen. It sends the failed reservation again with the picked times.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final TimeSelectionFragment fragment;

    public RetryClickListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the failed reservation request can be retried
        if (fragment.retryAction == 1) {
            fragment.submitReservation();
        } else {
            Log.d("TimeSelectFragment", "else - errorRetry: Something went wrong!!");
        }
    }
}
