/*
 * Makes the post detail screen's back button act like the system back action by calling the
 * activity's onBackPressed.
 */
package app.post.detail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.experience.ui.detail.PostDetailActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public BackClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostDetailActivity this$0 = this.activity;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }
}
