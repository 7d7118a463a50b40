/*
 * Click handler that calls the fragment's loadPostDetails and ignores the view that was clicked.
 */
package app.approvals.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Primary (approve) button: loadPostDetails sends the post's approval.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final PostDetailFragment fragment;

    public RetryClickListener(PostDetailFragment postDetailFragment) {
        this.fragment = postDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        PostDetailFragment postDetailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(postDetailFragment, "this$0");
        // Any request or error handling lives in loadPostDetails; this listener only forwards the
        // click.
        postDetailFragment.loadPostDetails();
    }
}
