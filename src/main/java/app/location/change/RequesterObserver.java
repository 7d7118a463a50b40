/*
 * Receives the current requester. When one is present, it records the requester's property and
 * contact integration IDs on the fragment and then starts the floor load.
 */
package app.location.change;

import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import kotlin.jvm.internal.Intrinsics;

public final class RequesterObserver implements Observer {
    public final LocationFragment fragment;

    public RequesterObserver(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LocationFragment fragment = this.fragment;
        V4Requester requester = (V4Requester) obj;
        int defaultIndex = LocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null requester is ignored, leaving the fragment's references unchanged. loadFloors
        // runs only after both IDs are stored.
        if (requester != null) {
            fragment.propertyRefNum = requester.getPropertyIntegrationId();
            fragment.requesterRefNum = requester.getContactIntegrationId();
            fragment.loadFloors();
        }

    }
}
