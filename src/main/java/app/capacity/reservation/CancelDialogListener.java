/*
 * Routes the three buttons of the cancel-reservation confirmation dialog: the positive button asks
 * the fragment to cancel and then records an analytics event, the negative button just dismisses,
 * and the neutral button does nothing.
 */
package app.capacity.reservation;

import android.content.DialogInterface;

import app.analytics.EventLogger;
import app.global.CommonUtilities;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delegate click handling for cancel-reservation confirmation dialog.
 */
public final class CancelDialogListener implements CommonUtilities.Companion.DialogClickListener {

    public final ReservationsFragment fragment;

    public CancelDialogListener(ReservationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ReservationsFragment fragment = this.fragment;
        int DEFAULT_FLAG = ReservationsFragment.DEFAULT_FLAG;
        // The dialog is handed to the fragment, which decides when it closes; the event is logged
        // only after that call returns, so an exception thrown there skips the log.
        fragment.cancelReservation(dialog);
        new EventLogger().logEvent("CANCEL_RESERVATION");
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
