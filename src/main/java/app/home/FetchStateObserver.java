/*
 * Handles the result of the add-minor submission. On success it saves the returned assessment
 * results, re-enables submit, hides the list and closes the host activity. On error it does the
 * same submit and list reset and then passes the error to the fragment. Any other state changes
 * nothing.
 */
package app.home;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class FetchStateObserver implements androidx.lifecycle.Observer {
    public final AddMinorFragment owner;

    public FetchStateObserver(AddMinorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        AddMinorFragment owner = this.owner;
        int NO_ERROR_CODE = AddMinorFragment.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            owner.getViewModel().saveAssessmentResults((List) ((ApiSuccessResponse) resource).body);
            // Submit is re-enabled before the finish. If the fragment has no activity, the screen
            // stays open and usable.
            owner.setSubmitEnabled(true);
            owner.setListVisibility(false);
            Activity activity = owner.getActivity();
            // getActivity returns null when the fragment is not attached. In that case finish is
            // skipped.
            if (activity != null) {
                activity.finish();
            }
        } else if (resource instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) resource;
            int errorCode = apiErrorResponse.errorCode;
            // Re-enabling submit on error lets the user try again.
            owner.setSubmitEnabled(true);
            owner.setListVisibility(false);
            if (!apiErrorResponse.errorMessage.equals(null)) {
                owner.handleError(errorCode, apiErrorResponse.errorMessage);
            }
        }
    }
}
