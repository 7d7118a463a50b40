/*
 * Renders the reservation list response on the reservations screen. A success shows the container,
 * then either the empty layout (when the list is null or empty) or a flattened list of date and
 * item rows, which is written to the view model and copied into the adapter. Either way, the
 * optional dialog is then dismissed. An error or a loading state hides the container, sets
 * selectedIndex to 1 and passes an error code to handleError.
 */
package app.capacity.reservation;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.reservation.list.ReservationListAdapter;
import app.reservation.state.ReservationState;
import app.reservation.viewmodel.ReservationsViewModel;
import app.ui.binding.FragmentReservationsBinding;

import com.elsavo.sdk.common.models.onescreen.response.Reservation;
import com.elsavo.sdk.common.models.onescreen.response.ReservationItem;

import java.util.List;

public final class ReservationListObserver implements Observer<Resource<List<Reservation>>> {

    public final ReservationsFragment fragment;
    /**
     * May be null. It is dismissed only after a successful response, so on an error or loading
     * state it stays open.
     */
    public final DialogInterface dialog;

    public ReservationListObserver(ReservationsFragment fragment, DialogInterface dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Resource<List<Reservation>> resource) {
        if (resource instanceof ApiSuccessResponse) {
            Log.d("ReservationsFragment", "fetchSpaceReservationListRemote: isSuccessResponse");
            ((FragmentReservationsBinding) (fragment.binding)).reservationsContainer.setVisibility(View.VISIBLE);
            List<Reservation> reservations = ((ApiSuccessResponse<List<Reservation>>) resource).body;
            if (reservations == null || reservations.isEmpty()) {
                ((FragmentReservationsBinding) (fragment.binding)).reservationsList.setVisibility(View.INVISIBLE);
                ((FragmentReservationsBinding) (fragment.binding)).reservationHeader.setVisibility(View.INVISIBLE);
                ((FragmentReservationsBinding) (fragment.binding)).emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // Flatten the reservations into date headers followed by their items
                ReservationsViewModel viewModel = fragment.getViewModel();
                // Clearing first means each success replaces the previous rows; without it, a
                // refetch would append a second copy of every date and item.
                viewModel.reservationStates.clear();
                if (reservations != null) {
                    for (Reservation reservation : reservations) {
                        // Each date row uses the Failure state and each item row the Success
                        // state. A reservation with two items therefore adds three rows:
                        // Failure(date), Success(item1), Success(item2).
                        viewModel.reservationStates.add(new ReservationState.Failure(reservation.getReservationDate()));
                        Iterable<ReservationItem> items = reservation.getReservations();
                        // A date with no item list still keeps its date row, with no item rows
                        // after it.
                        if (items == null) {
                            continue;
                        }
                        for (ReservationItem item : items) {
                            viewModel.reservationStates.add(new ReservationState.Success(item));
                        }
                    }
                }
                fragment.setListVisible(true);
                ReservationListAdapter reservationListAdapter = fragment.adapter;
                // When there is no adapter yet, only the view model list is filled.
                if (reservationListAdapter != null) {
                    List<ReservationState> reservationStates = fragment.getViewModel().reservationStates;
                    // The adapter's items are replaced wholesale, and notifyDataSetChanged redraws
                    // every row because no per-item change is computed.
                    reservationListAdapter.items.clear();
                    reservationListAdapter.items.addAll(reservationStates);
                    reservationListAdapter.notifyDataSetChanged();
                }
                ((FragmentReservationsBinding) (fragment.binding)).emptyLayout.setVisibility(View.INVISIBLE);
            }
            DialogInterface dialogInterface = dialog;
            if (dialogInterface != null) {
                dialogInterface.dismiss();

            }
        } else if (resource instanceof ApiErrorResponse) {
            // Error and loading are handled alike, except that only the error branch passes the
            // server's error code; loading passes -1.
            fragment.setListVisible(true);
            ((FragmentReservationsBinding) (fragment.binding)).reservationsContainer.setVisibility(View.GONE);
            fragment.handleError(((ApiErrorResponse<List<Reservation>>) resource).errorCode, "");
            fragment.selectedIndex = 1;
            Log.d("ReservationsFragment", "fetchSpaceReservationListRemote: isErrorResponse");
        } else if (resource instanceof ApiLoadingResponse) {
            fragment.setListVisible(true);
            ((FragmentReservationsBinding) (fragment.binding)).reservationsContainer.setVisibility(View.GONE);
            fragment.handleError(-1, "");
            fragment.selectedIndex = 1;
            Log.d("ReservationsFragment", "fetchSpaceReservationListRemote: isEmptyResponse");
        }
    }
}
