/*
 * Starts a new reservation from the fragment when the button is tapped, then logs the tap as an
 * analytics event.
 */
package app.capacity.reservation;

import android.view.View;

import app.analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for new reservation button.
 */
public final class NewReservationClickListener implements View.OnClickListener {

    public final ReservationsFragment fragment;

    public NewReservationClickListener(ReservationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ReservationsFragment this$0 = this.fragment;
        int DEFAULT_FLAG = ReservationsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startNewReservation();
        // Logged after startNewReservation returns, so an exception there skips the event.
        new EventLogger().logEvent("NEW_RESERVATION_BUTTON_CLICK");
    }
}
