package app.request.details;

import android.util.Log;
import android.view.View;

import b.q.b.i_2;

public final class RetryClickListener implements View.OnClickListener {
    public final RequestDetailsFragment fragment;

    public RetryClickListener(RequestDetailsFragment requestDetailsFragment) {
        this.fragment = requestDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestDetailsFragment fragment = this.fragment;
        i_2.e(fragment, "this$0");
        Log.d("DateSelectFragment", "errorRetry: Something went wrong!!");
        String workOrderRefNum = fragment.workOrderRefNum;
        fragment.setRetryVisibility(true);
        fragment.getViewModel().getRequester().e(fragment, new RequesterObserver(fragment, workOrderRefNum));
    }
}
