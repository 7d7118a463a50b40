/*
 * On click, sets the reservations view model's direction to 1 and passes the words of the date
 * label to setDateRangeLabel. It then refetches reservations with no dialog.
 */
package app.capacity.reservation;

import android.view.View;

import app.ui.binding.FragmentReservationsBinding;

import kotlin.text.StringsKt;

public final class SelectDateClickListener implements View.OnClickListener {

    public final ReservationsFragment fragment;

    public SelectDateClickListener(ReservationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getViewModel().direction = 1;
        // The label text is split on a single space, case-sensitively, with limit 0, which means
        // no limit on the number of parts.
        fragment.getViewModel().setDateRangeLabel(StringsKt.split(((FragmentReservationsBinding) (fragment.binding)).tvDate.getText(), new String[]{" "}, false, 0));
        // The list follows the month shown
        fragment.fetchReservations(null);
    }
}
