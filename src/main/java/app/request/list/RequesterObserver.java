/*
 * Reacts to each requester value by starting a work order search for that requester and handing
 * the search result to RequestListObserver.
 */
package app.request.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.request.viewmodel2.RequestViewModel;
import app.v4.V4RequesterProvider;

import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.elsavo.sdk.common.models.wo.request.WoListRequest;

import kotlin.jvm.internal.Intrinsics;
import app.extensions.Extensions;

public final class RequesterObserver implements Observer {
    public final RequestListFragment fragment;

    public RequesterObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        V4Requester v4Requester = (V4Requester) obj;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // A null requester, or one without a contact integration id, starts no search and leaves
        // the screen as it is.
        if (v4Requester != null && v4Requester.getContactIntegrationId() != null) {
            RequestViewModel viewModel = requestListFragment.getViewModel();
            String requesterRefNum = String.valueOf(v4Requester.getContactIntegrationId());
            Intrinsics.checkNotNullParameter(requesterRefNum, "requesterRefNum");
            // The search uses the id as text, with "requestDate" and "false" as the other two
            // request fields.
            WoListRequest request = new WoListRequest(requesterRefNum, "requestDate", "false");
            Intrinsics.checkNotNullParameter(request, "woListRequest");
            LiveData woList = V4RequesterProvider.getV4Api().searchWorkOrders(request);
            if (woList != null) {
                // The fragment is the owner here, so each requester emission adds another
                // RequestListObserver on a new LiveData; a null search result is skipped.
                Extensions.observeLiveData(woList, requestListFragment, new RequestListObserver(requestListFragment));
            }
        }
    }
}
