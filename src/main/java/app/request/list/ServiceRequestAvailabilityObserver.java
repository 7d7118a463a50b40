/*
 * Observes the requester to switch the list into a blocked state when the requester may not make
 * service requests.
 */
package app.request.list;

import androidx.lifecycle.Observer;

import app.base.BaseNetworkFragment;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceRequestAvailabilityObserver implements Observer {
    public final RequestListFragment fragment;

    public ServiceRequestAvailabilityObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        V4Requester v4Requester = (V4Requester) obj;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // Only an explicit Boolean.FALSE counts, and areEqual also copes with a null flag. A null
        // requester, a null flag or true changes nothing, and the blocked state passes true as
        // both the first and fourth updateErrorState arguments.
        if (v4Requester == null ? false : Intrinsics.areEqual(v4Requester.getCanMakeServiceRequests(), Boolean.FALSE)) {
            requestListFragment.updateErrorState(true, false, "", true, 0);
        }
    }
}
