/*
 * Click handler tied to one time-slot row. On click it forwards that slot's start and end strings
 * to the owning DateSelectionAdapter's listener. The slot is captured at construction, so each
 * bind creates a fresh instance for the row's current slot.
 */
package app.reservation.list;

import android.view.View;

import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservableTime;

import kotlin.jvm.internal.Intrinsics;

public final class ReservableTimeClickListener implements View.OnClickListener {
    public final DateSelectionAdapter owner;

    public final SpaceReservableTime timeItem;

    public ReservableTimeClickListener(DateSelectionAdapter dateSelectionAdapter, SpaceReservableTime spaceReservableTime) {
        this.owner = dateSelectionAdapter;
        this.timeItem = spaceReservableTime;
    }

    @Override
    public final void onClick(View view) {
        DateSelectionAdapter dateSelectionAdapter = this.owner;
        SpaceReservableTime spaceReservableTime = this.timeItem;
        Intrinsics.checkNotNullParameter(dateSelectionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(spaceReservableTime, "$listItem");
        // The raw strings are passed unchanged, not the 12-hour text shown in the row.
        dateSelectionAdapter.listener.onTimeSelected(spaceReservableTime.getStartTime(), spaceReservableTime.getEndTime());
    }
}
