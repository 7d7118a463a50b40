package app.approvals.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

final public class DeclineClickListener implements View.OnClickListener {

    public final PostDetailFragment fragment;
    public DeclineClickListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PostDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The decline dialog needs the post, its community and the completion time.
        if (!(fragment.postId == null || fragment.communityId == null || fragment.getViewModel().completedAt == null)) {
            FragmentManager fragmentManager = fragment.getParentFragmentManager();

            Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            String postId = fragment.postId;
            String communityId = fragment.communityId;
            String completedAt = fragment.getViewModel().completedAt;
            Intrinsics.checkNotNull(completedAt);
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            new DeclinePostDialog(postId, communityId, completedAt, null, null, false)
                    .show(fragmentManager, "com.elsavo.experience.ui.personauth.fragments.DeclinePostDialog");
        }
    }

}
