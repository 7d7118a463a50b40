package app.capacity.reservation;

import android.view.View;

import app.reservation.viewmodel.ReservationsViewModel;
import app.main.sdk.ui.databinding.FragmentReservationsBinding;

import b.q.b.i_2;
import b.v.f_2;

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
        i_2.e(this$0, "this$0");
        this$0.getViewModel().direction = 0;
        ReservationsViewModel viewModel = this$0.getViewModel();
        FragmentReservationsBinding binding = this$0.binding;
        i_2.c(binding);
        CharSequence text = binding.tvDate.getText();
        i_2.d(text, "binding.tvDate.text");
        viewModel.setDateRangeLabel(f_2.D(text, new String[]{" "}, false, 0, 6));
    }
}
