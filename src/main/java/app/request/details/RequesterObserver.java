/*
 * Reacts to the shared requester value by fetching the service request details for one work order.
 * The ref key is fixed at construction; each non-null requester starts a new fetch keyed by that
 * ref and the requester's contact integration id, and RequestDetailObserver renders the result on
 * the fragment's lifecycle.
 */
package app.request.details;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import androidx.lifecycle.Observer;
import app.extensions.Extensions;
import app.request.viewmodel.RequestListSharedViewModel;
import app.v4.V4RequesterProvider;

import java.util.Objects;

public final class RequesterObserver implements Observer {
    public final RequestDetailsFragment fragment;
    public final String workOrderRefNum;

    public RequesterObserver(RequestDetailsFragment requestDetailsFragment, String workOrderRefNum) {
        this.fragment = requestDetailsFragment;
        this.workOrderRefNum = workOrderRefNum;
    }

    @Override
    public final void onChanged(Object o) {
        RequestDetailsFragment fragment = this.fragment;
        String workOrderRefNum = this.workOrderRefNum;
        V4Requester requester = (V4Requester) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(workOrderRefNum, "$workOrderRefNum");
        // A null requester starts no fetch and leaves the screen as it is.
        if (requester != null) {
            RequestListSharedViewModel viewModel = fragment.getViewModel();
            // The contact integration id becomes the second key as text through String.valueOf.
            String requesterRefNum = String.valueOf(requester.getContactIntegrationId());
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(workOrderRefNum, "workOrderRefNum");
            Intrinsics.checkNotNullParameter(requesterRefNum, "requesterRefNum");
            Objects.requireNonNull(viewModel.v4Repository);
            Intrinsics.checkNotNullParameter(workOrderRefNum, "workOrderRefNum");
            Intrinsics.checkNotNullParameter(requesterRefNum, "requesterRefNum");
            LiveData data = V4RequesterProvider.getV4Api().getServiceRequestDetail(workOrderRefNum, requesterRefNum);
            // A null LiveData from the API is skipped, so no observer is attached.
            if (data != null) {
                Extensions.observeLiveData(data, fragment, new RequestDetailObserver(fragment));
            }
        }
    }
}
