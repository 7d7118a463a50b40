/*
 * Retries loading request details when the error panel's Retry is clicked, by showing progress and
 * observing the requester again, which refetches the details.
 */
package app.request.details;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final RequestDetailsFragment fragment;

    public RetryClickListener(RequestDetailsFragment requestDetailsFragment) {
        this.fragment = requestDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.d("DateSelectFragment", "errorRetry: Something went wrong!!");
        String workOrderRefNum = fragment.workOrderRefNum;
        fragment.setRetryVisibility(true);
        // Uses the fragment's current ref key, which onCreate may have restored from saved state.
        fragment.getViewModel().getV4Requester().observe(fragment, new RequesterObserver(fragment, workOrderRefNum));
    }
}
