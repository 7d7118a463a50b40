/*
 * Feeds the portal fragment's list from a request's state. On success it shows the items, stops
 * loading and publishes the item count through the view model's countData. On error it stops
 * loading and sends the error to the fragment's handler. The loading state also stops loading and
 * passes null items to the display.
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.service.portal.AssessmentViewModel;

public final class ListLoadObserver implements androidx.lifecycle.Observer {
    public final PortalFragment owner;

    public ListLoadObserver(PortalFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        PortalFragment owner = this.owner;
        int UNUSED_CODE = PortalFragment.UNUSED_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse response = (ApiSuccessResponse) resource;
            owner.displayItems((List) response.body);
            owner.setLoading(false);
            AssessmentViewModel viewModel = owner.getViewModel();
            // The count comes from the same body that was just displayed, so a list of five items
            // sets countData to 5.
            int size = ((List) response.body).size();
            viewModel.countData.setValue(size);
        } else if (resource instanceof ApiErrorResponse) {
            owner.setLoading(false);
            ApiErrorResponse errorResponse = (ApiErrorResponse) resource;
            owner.handleError(errorResponse.errorCode, errorResponse.errorMessage);
        } else if (resource instanceof ApiLoadingResponse) {
            // The loading state clears the shown list by passing null. It does not turn loading
            // on.
            owner.setLoading(false);
            owner.displayItems(null);
        }
    }
}
