/*
 * Handles the result of submitting a reservation from the time screen. On success it hides the
 * progress indicator, saves the returned SpaceReservation to preferences and opens the
 * confirmation screen for a result with request code 100. An error or loading resource sets
 * retryAction to 1, enables the reserve button again and hides the progress indicator. A 409 then
 * only shows the conflict notice, while any other code, or -1 for loading, hides the content and
 * shows the error. Other resource types are ignored.
 */
package app.capacity.reservation;

import android.view.View;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.reservation.viewmodel.TimeRangeViewModel;

import com.elsavo.experience.ui.capacity.activities.ReservationConfirmationActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;

import java.util.Objects;

public final class ReservationResultObserver implements Observer {
    public final TimeSelectionFragment fragment;

    @Override
    public final void onChanged(Object o) {
        TimeSelectionFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        if (resource instanceof ApiSuccessResponse) {
            fragment.binding.timeSelectionView.indeterminate.setVisibility(View.GONE);
            TimeRangeViewModel viewModel = fragment.getViewModel();
            SpaceReservation reservation = (SpaceReservation) ((ApiSuccessResponse) resource).data;
            // The null checks run before the save, so a missing view model or repository throws
            // and nothing is stored.
            Objects.requireNonNull(viewModel);
            Objects.requireNonNull(viewModel.repository);
            new PreferenceLiveData<>("pref_ola_app_submitted_reservation_for_sp").save(reservation);
            FragmentActivity activity = fragment.requireActivity();
            new ReservationConfirmationActivity();
            fragment.startActivityForResult(new Intent(activity, ReservationConfirmationActivity.class), 100);
        } else {
            int errorCode;
            if (resource instanceof ApiErrorResponse) {
                fragment.retryAction = 1;
                // The reserve button is enabled again so that the user can submit once more after
                // a failure.
                fragment.binding.timeSelectionView.reserve.setEnabled(true);
                fragment.binding.timeSelectionView.indeterminate.setVisibility(View.GONE);
                ApiErrorResponse error = (ApiErrorResponse) resource;
                // 409: the chosen time range conflicts with another reservation
                if (error.code == 409) {
                    fragment.binding.timeSelection.conflictMessage.setVisibility(View.VISIBLE);
                    // Returning early skips showError and keeps the content visible, so the user
                    // can pick another time; EndTimeChangeListener hides this notice on the next
                    // end time change.
                    return;
                }
                fragment.binding.contentContainer.setVisibility(View.GONE);
                errorCode = error.code;
            } else {
                // A loading resource is handled like a failure, using error code -1 and hiding the
                // content.
                if (!(resource instanceof ApiLoadingResponse)) {
                    return;
                }
                fragment.retryAction = 1;
                fragment.binding.timeSelectionView.reserve.setEnabled(true);
                fragment.binding.timeSelectionView.indeterminate.setVisibility(View.GONE);
                fragment.binding.contentContainer.setVisibility(View.GONE);
                errorCode = -1;
            }
            fragment.showError(errorCode, "");
        }
    }

    public ReservationResultObserver(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
