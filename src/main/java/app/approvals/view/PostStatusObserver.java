/*
 * Handles the result of updating a content post to declined. Success and loading post true under
 * key 18, dismiss the dialog and trigger a back press on the hosting activity. An error shows its
 * message and keeps the dialog open.
 */
package app.approvals.view;

import android.util.Log;

import app.livedata.LiveDataRegistry;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class PostStatusObserver implements androidx.lifecycle.Observer {
    public final DeclinePostDialog owner;

    public PostStatusObserver(DeclinePostDialog declinePostDialog) {
        this.owner = declinePostDialog;
    } // constructor

    @Override
    public final void onChanged(Object response) {
        DeclinePostDialog dialog = this.owner;
        Resource response2 = (Resource) response;
        // Success needs no extra work here and falls through to the shared steps below.
        if (response2 instanceof ApiSuccessResponse) {
        } else if (response2 instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) response2;
            Log.d("DeclinePostDialog",
                    "updatePostStatus: " + error.errorMessage);
            dialog.showErrorDialog(error.errorMessage);
            return;
        } else if (!(response2 instanceof ApiLoadingResponse)) {
            return;
        } else {
            Log.d("DeclinePostDialog", "updatePostStatus: Empty response");
        }

        LiveDataRegistry liveDataRegistry1 = LiveDataRegistry.INSTANCE;
        Boolean trueVal = true;
        liveDataRegistry1.post(18, trueVal);
        dialog.dismiss();
        // The back press also leaves the screen that opened the dialog, in addition to closing the
        // dialog.
        dialog.requireActivity().onBackPressed();
    }
}
