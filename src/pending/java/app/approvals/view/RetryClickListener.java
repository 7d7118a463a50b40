package app.approvals.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Retry button that loads the post details again through the fragment.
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
        postDetailFragment.loadPostDetails();
    }
}
