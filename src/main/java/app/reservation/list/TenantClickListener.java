/*
 * Cancel-button handler for one reservation row. On click it casts the captured ReservationState
 * to Success and passes its reservationItem, which may be null, to the owning adapter's
 * ReservationListener.
 */
package app.reservation.list;

import android.view.View;

import app.reservation.state.ReservationState;

import kotlin.jvm.internal.Intrinsics;

public final class TenantClickListener implements View.OnClickListener {
    public final ReservationListAdapter owner;

    public final ReservationState tenantItem;

    public TenantClickListener(ReservationListAdapter reservationListAdapter, ReservationState reservationState) {
        this.owner = reservationListAdapter;
        this.tenantItem = reservationState;
    }

    @Override
    public final void onClick(View view) {
        ReservationListAdapter reservationListAdapter = this.owner;
        ReservationState reservationState = this.tenantItem;
        Intrinsics.checkNotNullParameter(reservationListAdapter, "this$0");
        // Neither check can fail for instances created by ReservationListAdapter, which always
        // passes itself and the bound state.
        Intrinsics.checkNotNullParameter(reservationState, "$listTenant");
        ReservationListAdapter.ReservationListener reservationListener = reservationListAdapter.listener;
        // A non-Success state would throw ClassCastException here; ReservationListAdapter attaches
        // this handler only to Success rows.
        ReservationState.Success success = (ReservationState.Success) reservationState;
        reservationListener.onCancelReservation(success.reservationItem);
    }
}
