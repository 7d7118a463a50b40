/*
 * Handles the result of declining a community access request from DeclinePostDialog. Success and
 * loading post true under keys 20 and 18 on LiveDataRegistry and then dismiss the dialog. An error
 * shows its message in an error dialog and keeps this dialog open.
 */
package app.approvals.view;

import android.util.Log;

import app.livedata.LiveDataRegistry;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class CommunityAccessObserver implements androidx.lifecycle.Observer {
    public final DeclinePostDialog owner;
    public CommunityAccessObserver(DeclinePostDialog declinePostDialog) {
        this.owner = declinePostDialog;
    } // constructor

    @Override
    public final void onChanged(Object response) {
        DeclinePostDialog dialog = this.owner;
        Resource response2 = (Resource) response;
        if (response2 instanceof ApiSuccessResponse) {
            LiveDataRegistry liveDataRegistry =
                    LiveDataRegistry.INSTANCE;
            liveDataRegistry.post(20, true);
            liveDataRegistry.post(18, true);
        } else if (response2 instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) response2;
            Log.d("DeclinePostDialog",
                    "updateCommunityAccess: " +
                            error.errorMessage);
            dialog.showErrorDialog(error.errorMessage);
            // Returning here skips the dismiss, so the user stays in the decline dialog after an
            // error.
            return;
        } else if (!(response2 instanceof ApiLoadingResponse)) {
            return;
        } else {
            // A loading value is logged as an empty response and treated like success, with the
            // same two keys posted in the opposite order.
            Log.d("DeclinePostDialog", "updateCommunityAccess: Empty response");
            LiveDataRegistry liveDataRegistry2 =
                    LiveDataRegistry.INSTANCE;
            liveDataRegistry2.post(18, true);
            liveDataRegistry2.post(20, true);
        }
        dialog.dismiss();
    }
}
