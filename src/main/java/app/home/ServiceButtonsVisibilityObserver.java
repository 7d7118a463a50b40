/*
 * Sets the visibility of the four home screen service buttons from the requester's permission
 * flags, and shows their container when at least one flag is true. A null requester or a
 * restricted view model hides only the container, leaving each button as it was.
 */
package app.home;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import app.service.portal.MinorSelectionViewModel;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import java.util.Objects;

/**
 * Shows the service buttons that the requester is allowed to use.
 */
public final class ServiceButtonsVisibilityObserver implements Observer {

    public final HomeFragment fragment;

    public ServiceButtonsVisibilityObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        V4Requester requester = (V4Requester) o;
        if (requester != null && !fragment.getViewModel().isRestricted()) {
            Button approveButton = fragment.binding.serviceActions.approveServiceRequestsButton;
            MinorSelectionViewModel viewModel = fragment.getViewModel();
            Boolean canApproveServiceRequests = requester.getCanApproveServiceRequests();
            // Comparing with Boolean.TRUE through Objects.equals treats a null flag as false, so a
            // missing permission counts the same as a denied one.
            Boolean isTrue = Boolean.TRUE;
            approveButton.setVisibility(viewModel.visibilityOf(Objects.equals(canApproveServiceRequests, isTrue)));
            fragment.binding.serviceActions.reservationsButton.setVisibility(
                    fragment.getViewModel().visibilityOf(Objects.equals(requester.getCanMakeReservations(), isTrue)));
            fragment.binding.serviceActions.serviceRequestsButton.setVisibility(
                    fragment.getViewModel().visibilityOf(Objects.equals(requester.getCanMakeServiceRequests(), isTrue)));
            fragment.binding.serviceActions.visitsButton.setVisibility(
                    fragment.getViewModel().visibilityOf(Objects.equals(requester.getCanMakeVisits(), isTrue)));
            // The container's check repeats the four flags so it agrees with the buttons: with
            // only canMakeVisits true, the visits button and the container get visibilityOf(true)
            // and the other three buttons get visibilityOf(false).
            fragment.binding.serviceActions.actionsContainer.setVisibility(fragment.getViewModel()
                    .visibilityOf(Objects.equals(requester.getCanApproveServiceRequests(), isTrue)
                    || Objects.equals(requester.getCanMakeReservations(), isTrue)
                    || Objects.equals(requester.getCanMakeVisits(), isTrue)
                    || Objects.equals(requester.getCanMakeServiceRequests(), isTrue)));
        } else {
            // The hidden container takes no layout space.
            fragment.binding.serviceActions.actionsContainer.setVisibility(View.GONE);
        }
    }
}
