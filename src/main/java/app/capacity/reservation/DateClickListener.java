/*
 * Handles a tap on the date label: it sets the view model's direction to 0, passes the label's
 * words to the view model, then reloads the fragment's reservations.
 */
package app.capacity.reservation;

import android.view.View;

import app.reservation.viewmodel.ReservationsViewModel;
import app.ui.binding.ReservationsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Resets the view model's direction and hands it the shown date text split at spaces.
 */
public final class DateClickListener implements View.OnClickListener {

    public final ReservationsFragment fragment;

    public DateClickListener(ReservationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ReservationsFragment this$0 = this.fragment;
        int DEFAULT_FLAG = ReservationsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().direction = 0;
        ReservationsViewModel viewModel = this$0.getViewModel();
        ReservationsBinding binding = this$0.binding;
        // Throws if the fragment's view binding is null at the moment of the tap.
        Intrinsics.checkNotNull(binding);
        CharSequence text = binding.tvDate.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.tvDate.text");
        // The text is split on single spaces with no limit, so a two-word label gives a two-item
        // list, and two spaces in a row add an empty item between them.
        viewModel.setDateRangeLabel(StringsKt.split(text, new String[]{" "}, false, 0));
        // The list follows the month shown
        this$0.fetchReservations(null);
    }
}
