/*
 * Stateless observer shared through the single INSTANCE; for each non-null requester whose work
 * order API base URI is neither null nor blank, it calls V4RequesterProvider.getV4Api, and
 * otherwise does nothing.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.v4.V4RequesterProvider;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import kotlin.text.StringsKt;

public final class WorkOrderUriObserver implements Observer {
    public static final WorkOrderUriObserver INSTANCE = new WorkOrderUriObserver();

    @Override
    public final void onChanged(Object o) {
        V4Requester requester = (V4Requester) o;
        if (requester != null) {
            String workOrderApiBaseUri = requester.getWorkOrderApiBaseUri();
            if (workOrderApiBaseUri != null && !StringsKt.isBlank(workOrderApiBaseUri)) {
                V4RequesterProvider.getV4Api();
            }
        }
    }
}
