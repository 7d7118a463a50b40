/*
 * Retries the failed load of a post-detail screen when its retry button is tapped, choosing which
 * request to repeat from the fragment's currentPage value.
 */
package app.approvals.view;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final public class CurrentPageRetryClickListener implements View.OnClickListener {
    public final PostDetailFragment fragment;
    public CurrentPageRetryClickListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PostDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.d("PostDetailFragment", "errorRetry: Something went wrong!!");
        // Page 1 reloads community data and page 2 reloads the post details. Any other value only
        // logs, so nothing is retried.
        switch (fragment.currentPage) {
            case 1:
                fragment.loadCommunityData();
                break;
            case 2:
                fragment.loadPostDetails();
                break;
            default:
                Log.d("PostDetailFragment", "else - errorRetry: Something went wrong!!");
        }
    }
}
